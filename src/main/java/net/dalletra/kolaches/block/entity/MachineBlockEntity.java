/*
 * Common inventory for the machines: a fixed-size list of stacks that starts empty, plus output
 * slot indexes that only limit inserts. removeItem and setItem mark the block entity changed so
 * that the world saves it. Saving writes the stacks through ContainerHelper, and loading clears
 * them first and then reads them back. The update tag sent to clients is this same full save.
 */
package net.dalletra.kolaches.block.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A machine's slots and menu provider. Every slot is reachable from every side (and from a null
 * side); the output slots take no placed item. The title is the block's own name. The slots are
 * saved with the block entity, and its full data goes to the client on every block update, where
 * the screens read the progress.
 */
public abstract class MachineBlockEntity extends BlockEntity implements WorldlyContainer, MenuProvider {
	/**
	 * The size is fixed at construction; in every accessor, an index outside 0 to size-1 throws
	 * from the list.
	 */
	private final NonNullList<ItemStack> stacks;
	/**
	 * Indexes that canPlaceItem refuses; an empty array leaves every slot insertable, and taking
	 * items out is never limited by it.
	 */
	private final int[] outputSlots;

	protected MachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size, int... outputSlots) {
		super(type, pos, state);
		this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
		this.outputSlots = outputSlots;
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		ContainerHelper.saveAllItems(tag, stacks, registries);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		// Clearing first matters because loadAllItems writes only the slots present in the tag and
		// empty slots are not saved; without it, a slot emptied since the last sync would keep its
		// old stack.
		clearContent();
		ContainerHelper.loadAllItems(tag, stacks, registries);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// Returning a packet here makes the level send getUpdateTag's contents to clients when the
		// block is updated.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithFullMetadata(registries);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		// A container with zero slots counts as empty, because allMatch is true on an empty
		// stream.
		return stacks.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int index) {
		return stacks.get(index);
	}

	@Override
	public ItemStack removeItem(int index, int count) {
		ItemStack stack = stacks.get(index);
		// Non-positive counts and empty slots return EMPTY without marking the block entity
		// changed.
		if (stack.isEmpty() || count <= 0)
			return ItemStack.EMPTY;
		ItemStack removed = stack.copy();
		// The count is clamped to what the slot holds: asking for 64 from a stack of 10 returns 10
		// and leaves the slot empty.
		removed.setCount(Math.min(count, stack.getCount()));
		stack.shrink(removed.getCount());
		setChanged();
		return removed;
	}

	@Override
	public ItemStack removeItemNoUpdate(int index) {
		// Returns the stored stack object itself and, unlike removeItem, does not call setChanged.
		ItemStack stack = stacks.get(index);
		stacks.set(index, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setItem(int index, ItemStack stack) {
		// Stores the given stack object as it is, without checking canPlaceItem; that rule applies
		// only to callers that ask first, such as hoppers through canPlaceItemThroughFace.
		stacks.set(index, stack);
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		// Never rejects a player, and no distance is checked here.
		return true;
	}

	@Override
	public void clearContent() {
		// Does not call setChanged; loadAdditional uses it to reset the list before reading.
		Collections.fill(stacks, ItemStack.EMPTY);
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// A new array on each call listing 0 to size-1, for example {0, 1, 2, 3} for the mixer,
		// whatever the side.
		return IntStream.range(0, stacks.size()).toArray();
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// A linear scan of the output indexes: for the cheese maker's {1, 2}, index 1 is refused
		// and index 0 allowed, and the stack itself is never checked.
		return Arrays.stream(outputSlots).noneMatch(slot -> slot == index);
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Extraction is allowed from every slot and every side, input slots included.
		return true;
	}

	@Override
	public Component getDisplayName() {
		// Uses the current block's description id, so the menu title follows whichever machine
		// block holds this entity.
		return Component.translatable(getBlockState().getBlock().getDescriptionId());
	}
}
