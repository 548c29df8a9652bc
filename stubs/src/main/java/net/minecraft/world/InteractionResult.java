// Stand-in of Minecraft 1.21.1 (not the real thing): the outcome of using a block.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
