/*
 * Base for the crop plants: a block with no collision that breaks in one hit and that stays only
 * where ValidCropPlacementProcedure approves its position. Subclasses add no code, so they all
 * share this placement rule.
 */
package net.dalletra.kolaches.block;

import net.dalletra.kolaches.procedures.ValidCropPlacementProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plant without collision that breaks at once; it can stand only on the soils
 * ValidCropPlacementProcedure allows.
 */
public abstract class CropPlantBlock extends Block {
	protected CropPlantBlock() {
		super(BlockBehaviour.Properties.of().noCollission().instabreak());
	}

	@Override
	public boolean canSurvive(BlockState blockstate, LevelReader world, BlockPos pos) {
		// A LevelReader that is not a LevelAccessor fails the pattern match, so the plant counts
		// as unable to survive there.
		return world instanceof LevelAccessor _world && ValidCropPlacementProcedure.execute(_world, pos.getX(), pos.getY(), pos.getZ());
	}
}
