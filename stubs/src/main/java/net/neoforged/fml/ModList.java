// Stand-in of NeoForge FML (not the real thing): the loaded mods by id.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * ModLoader fills it in build order; a repeated id replaces the earlier entry.
 */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModContainer> containers = new LinkedHashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public Optional<? extends ModContainer> getModContainerById(String modId) {
		return Optional.ofNullable(containers.get(modId));
	}

	public Collection<ModContainer> getMods() {
		return Collections.unmodifiableCollection(containers.values());
	}

	void add(ModContainer container) {
		containers.put(container.getModId(), container);
	}
}
