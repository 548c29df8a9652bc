// Stand-in of NeoForge FML (not the real thing): lists resources on the class path, in folders and in jars.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ResourceScanner {
	/** Names (such as "data/kolaches/recipe/x.json") of every resource under directory whose name ends with suffix, sorted. */
	public static List<String> find(String directory, String suffix) {
		TreeSet<String> names = new TreeSet<>();
		try {
			Enumeration<URL> roots = ResourceScanner.class.getClassLoader().getResources(directory);
			while (roots.hasMoreElements())
				names.addAll(list(roots.nextElement(), directory));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		names.removeIf(name -> !name.endsWith(suffix));
		return new ArrayList<>(names);
	}

	/** Every class name in the mod file: the class-path root that holds META-INF/neoforge.mods.toml. */
	public static List<String> modClasses() {
		URL descriptor = ResourceScanner.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (descriptor == null)
			return Collections.emptyList();
		List<String> classes = new ArrayList<>();
		for (String name : list(descriptor, "META-INF/neoforge.mods.toml")) {
			if (name.endsWith(".class") && !name.endsWith("module-info.class"))
				classes.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
		}
		Collections.sort(classes);
		return classes;
	}

	/** Every resource name in the root that url (the resource named "name") lies in. */
	private static List<String> list(URL url, String name) {
		List<String> names = new ArrayList<>();
		try {
			if (url.getProtocol().equals("jar")) {
				try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
					jar.stream().filter(entry -> !entry.isDirectory()).forEach(entry -> names.add(entry.getName()));
				}
			} else {
				Path root = Paths.get(url.toURI());
				for (int i = 0; i < Paths.get(name).getNameCount(); i++)
					root = root.getParent();
				Path base = root;
				try (Stream<Path> files = Files.walk(base)) {
					files.filter(Files::isRegularFile).forEach(file -> names.add(base.relativize(file).toString().replace('\\', '/')));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return names;
	}
}
