// Stand-in of Minecraft 1.21.1 (not the real thing): where a player's use hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos) {
	public BlockPos getBlockPos() {
		return blockPos;
	}
}
