// Stand-in of Minecraft 1.21.1 (not the real thing): the hooks a block kind may override.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {
	}

	/** Called when this block's state is set at pos. */
	protected void onPlace(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
	}

	/** Called when a tick scheduled for this block at pos comes due. */
	protected void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
	}

	protected boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		return true;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	@Nullable
	protected MenuProvider getMenuProvider(BlockState state, Level world, BlockPos pos) {
		return world.getBlockEntity(pos) instanceof MenuProvider provider ? provider : null;
	}

	/** Hardness and collision only matter to the real game's physics, which is not here. */
	public static class Properties {
		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			return this;
		}

		public Properties strength(float strength) {
			return this;
		}

		public Properties instabreak() {
			return this;
		}

		public Properties noCollission() {
			return this;
		}
	}
}
