// Stand-in of Minecraft 1.21.1 (not the real thing): registry access handed to recipes and to block entities' save and load.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
