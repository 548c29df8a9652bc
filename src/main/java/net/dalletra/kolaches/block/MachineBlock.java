/*
 * Shared block behaviour for the machines: each subclass supplies a tick procedure and a block
 * entity factory, and this class wires them into the block's lifecycle. Placing the block
 * schedules a tick one game tick ahead. Each tick runs the procedure with the block's coordinates
 * and the state it was given, then schedules the next tick, so the loop keeps itself going. Using
 * the block asks getMenuProvider for a provider and, when one comes back, opens it with the
 * position written as extra data.
 */
package net.dalletra.kolaches.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A machine: its block entity holds the slots, its tick procedure runs every game tick through a
 * scheduled tick set on place and again in each tick, and using it opens its menu. The tick
 * procedure reads and writes the "running" property by name.
 */
public abstract class MachineBlock extends Block implements EntityBlock {
	/**
	 * The constructor makes false the default; createBlockStateDefinition must add this property,
	 * or setValue on it would throw.
	 */
	public static final BooleanProperty RUNNING = BooleanProperty.create("running");
	/**
	 * Called on every scheduled tick with the block's integer coordinates widened to double.
	 */
	private final TickProcedure procedure;
	/**
	 * Each shown subclass passes its block entity constructor here, and newBlockEntity delegates
	 * to it.
	 */
	private final BlockEntityType.BlockEntitySupplier<? extends BlockEntity> blockEntity;

	protected MachineBlock(TickProcedure procedure, BlockEntityType.BlockEntitySupplier<? extends BlockEntity> blockEntity) {
		// Hardness 1 and blast resistance 10.
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
		this.procedure = procedure;
		this.blockEntity = blockEntity;
		// createBlockStateDefinition has already run inside the super constructor, so RUNNING
		// exists on this state and a new machine starts with it false.
		this.registerDefaultState(this.defaultBlockState().setValue(RUNNING, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(RUNNING);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// A one-tick delay starts the loop; nothing else in this class schedules the first tick,
		// so without this call tick would not run.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		// Block states are immutable, so a procedure that changes RUNNING has to set the new state
		// in the level itself rather than change this argument.
		procedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
		// The next tick is scheduled only after the procedure returns, which keeps a one-tick
		// period; an exception thrown by the procedure skips this call and the loop stops.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player player, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, player, hit);
		MenuProvider menuProvider = getMenuProvider(blockstate, world, pos);
		// A null provider leaves nothing to open, but SUCCESS is still returned, so the
		// interaction is consumed either way.
		if (menuProvider != null)
			player.openMenu(menuProvider, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return blockEntity.create(pos, state);
	}

	/**
	 * The signature every machine's OnTickUpdateProcedure.execute has.
	 */
	public interface TickProcedure {
		/**
		 * Coordinates are doubles even though they come from a BlockPos, so each machine's
		 * procedure can be passed here as a method reference.
		 */
		void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate);
	}
}
