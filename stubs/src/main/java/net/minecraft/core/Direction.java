// Stand-in of Minecraft 1.21.1 (not the real thing): the six faces of a block.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
