// Stand-in of Minecraft 1.21.1 (not the real thing): the random source handed to block ticks; the mod draws nothing from it.
package net.minecraft.util;

public class RandomSource {
	public static RandomSource create(long seed) {
		return new RandomSource();
	}
}
