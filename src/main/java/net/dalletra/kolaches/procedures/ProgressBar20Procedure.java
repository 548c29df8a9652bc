package net.dalletra.kolaches.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * True when the block entity's "Completion" is at least 20; the screen then draws this stage.
 */
public class ProgressBar20Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Completion") >= 20;
	}

	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity _blockEntity = world.getBlockEntity(pos);
		if (_blockEntity != null)
			return _blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
