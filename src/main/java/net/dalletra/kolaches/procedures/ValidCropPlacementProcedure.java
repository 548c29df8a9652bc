/*
 * Accepts a position only when the block directly below it is one of eight ground blocks: grass
 * block, dirt, coarse dirt, podzol, rooted dirt, packed mud, farmland or sand.
 */
package net.dalletra.kolaches.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ValidCropPlacementProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Each comparison reads the block at y - 1 again. Any block outside the list rejects the
		// placement.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.GRASS_BLOCK && world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.DIRT
				&& world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.COARSE_DIRT && world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.PODZOL
				&& world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.ROOTED_DIRT && world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.PACKED_MUD
				&& world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.FARMLAND && world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.SAND) {
			return false;
		}
		return true;
	}
}
