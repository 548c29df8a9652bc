// Stand-in of Minecraft 1.21.1 (not the real thing): the English texts of every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.loading.ResourceScanner;

public class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();

	private Language() {
		// Only en_us is read, and only once; Minecraft loads the selected language, falling back
		// to en_us, on each resource reload.
		for (String name : ResourceScanner.find("assets", "/lang/en_us.json")) {
			try (Reader reader = new InputStreamReader(Language.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)) {
				JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> texts.put(entry.getKey(), entry.getValue().getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static synchronized Language getInstance() {
		if (instance == null)
			instance = new Language();
		return instance;
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}
}
