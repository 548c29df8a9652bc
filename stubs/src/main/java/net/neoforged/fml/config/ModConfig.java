// Stand-in of NeoForge FML (not the real thing): a config registered by a mod.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec, String modId) {
	public enum Type {
		COMMON, CLIENT, SERVER, STARTUP
	}
}
