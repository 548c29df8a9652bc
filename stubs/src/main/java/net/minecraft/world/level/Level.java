// Stand-in of Minecraft 1.21.1 (not the real thing): block states and block entities by position, with scheduled ticks;
// the server's and the client's levels are kept apart, as in the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.ILevelExtension;

public abstract class Level implements LevelAccessor, ILevelExtension {
	private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
	};
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final RandomSource random = RandomSource.create(0);
	private final MinecraftServer server;
	private final boolean isClientSide;
	private long gameTime;

	protected Level(MinecraftServer server, boolean isClientSide) {
		this.server = server;
		this.isClientSide = isClientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Sets the state; a new block kind replaces the block entity (made by an EntityBlock), the same
	 * kind keeps it. On the server the new state's place hook runs on every change, and flag 2 tells
	 * the client through sendBlockUpdated.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old.equals(state))
			return false;
		if (state.is(Blocks.AIR))
			states.remove(pos);
		else
			states.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
				if (blockEntity != null) {
					blockEntity.setLevel(this);
					blockEntities.put(pos, blockEntity);
				}
			}
		} else if (blockEntities.get(pos) != null) {
			blockEntities.get(pos).setBlockState(state);
		}
		if (!isClientSide)
			state.onPlace(this, pos, old, false);
		if ((flags & 2) != 0)
			sendBlockUpdated(pos, old, state, flags);
		return true;
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Replaces the block entity at its position. */
	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	/** The host's own: every block entity in the level. */
	public Collection<BlockEntity> blockEntities() {
		return List.copyOf(blockEntities.values());
	}

	/** Tells the client the block changed; the server's level sends it (see ServerLevel). */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public HolderLookup.Provider registryAccess() {
		return REGISTRIES;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public RecipeManager getRecipeManager() {
		return server.getRecipeManager();
	}

	public long getGameTime() {
		return gameTime;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/** A tick already waiting for this block at pos is not added twice. */
	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		for (ScheduledTick tick : scheduledTicks) {
			if (tick.pos.equals(pos) && tick.block == block)
				return;
		}
		scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	/** One game tick: the clock moves on and every scheduled tick now due runs, if its block is still there. */
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		for (ScheduledTick tick : scheduledTicks) {
			if (tick.time <= gameTime)
				due.add(tick);
		}
		scheduledTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = getBlockState(tick.pos);
			if (state.is(tick.block))
				state.tick((ServerLevel) this, tick.pos, random);
		}
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}
}
