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
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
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

	public static class Properties {
		private float destroyTime;
		private float explosionResistance;
		private boolean hasCollision = true;
		private boolean canOcclude = true;

		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instabreak() {
			return strength(0.0F);
		}

		public Properties noCollission() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}
	}
}
