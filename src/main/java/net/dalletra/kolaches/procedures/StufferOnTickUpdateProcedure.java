/*
 * Advances one tick of a machine that turns the stacks in item slots 0 and 1 into a recipe output
 * in slot 3. Each call looks up the first stuffing recipe that matches both slots to get its
 * duration and output. It keeps a countdown in the block entity's persistent data under "Duration"
 * and a 0–100 percentage under "Completion", mirrored by a boolean "running" block state property.
 * The countdown is set to -1 when nothing matches, restarted when idle, and decremented while
 * positive. When it reaches 0, the inputs are consumed and the output is added, and each branch
 * relies on the values the earlier steps of the same call left behind.
 */
package net.dalletra.kolaches.procedures;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.dalletra.kolaches.recipe.StuffingRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class StufferOnTickUpdateProcedure {
	/**
	 * Meant to run once per tick at the block's position. Duration and Completion are written only
	 * on the server, while the running property is set on either side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		ItemStack Output = ItemStack.EMPTY;
		double MaxDuration = 0;
		// Gets the duration of the first recipe, in the order RecipeUtils.getRecipes yields them,
		// whose filling and spice inputs both validate against slots 0 and 1. It stays 0 when no
		// recipe matches.
		MaxDuration = new Object() {
			double getResult(ItemStack fillingItemInput, ItemStack spiceItemInput) {
				double result = 0;
				boolean recipeInputNotConsumed = true;
				for (StuffingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.STUFFING_TYPE.get())) {
					boolean _itemMatch = RecipeUtils.validate(fillingItemInput, recipe.fillingItemInput()) && RecipeUtils.validate(spiceItemInput, recipe.spiceItemInput());
					if (!_itemMatch)
						continue;
					result = recipe.getDoubleResult("duration");
					if (recipeInputNotConsumed) {
						recipeInputNotConsumed = false;
					}
					break;
				}
				return result;
			}
		}.getResult(new Object() {
			// Reads a slot through the block item-handler capability with a null side. Yields
			// EMPTY when the level has no capability support or no handler exists at the position.
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null)
						stack = itemHandler.getStackInSlot(slot);
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null)
						stack = itemHandler.getStackInSlot(slot);
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 1));
		// Runs the same match as above but takes the output stack. The copy keeps later count
		// changes off the recipe's own stack.
		Output = new Object() {
			ItemStack getResult(ItemStack fillingItemInput, ItemStack spiceItemInput) {
				ItemStack result = ItemStack.EMPTY;
				boolean recipeInputNotConsumed = true;
				for (StuffingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.STUFFING_TYPE.get())) {
					boolean _itemMatch = RecipeUtils.validate(fillingItemInput, recipe.fillingItemInput()) && RecipeUtils.validate(spiceItemInput, recipe.spiceItemInput());
					if (!_itemMatch)
						continue;
					result = recipe.getItemStackResult("output");
					if (recipeInputNotConsumed) {
						recipeInputNotConsumed = false;
					}
					break;
				}
				return result;
			}
		}.getResult(new Object() {
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null)
						stack = itemHandler.getStackInSlot(slot);
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null)
						stack = itemHandler.getStackInSlot(slot);
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 1)).copy();
		// An empty output means no recipe matched. The countdown is parked at -1 so neither branch
		// below fires, progress is zeroed and running is switched off.
		if (Output.getCount() == 0) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Duration", -1);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Completion", 0);
				// Pushes the changed block entity data to clients. The old and new state are the
				// same because only the NBT changed.
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
			BlockPos _pos = BlockPos.containing(x, y, z);
			BlockState _bs = world.getBlockState(_pos);
			if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
				world.setBlock(_pos, _bs.setValue(_booleanProp, false), 3);
		} else if (!((getPropertyByName(blockstate, "running") instanceof BooleanProperty _getbp11 && blockstate.getValue(_getbp11))) || getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") > MaxDuration) {
			// A match exists but no cycle is active, or the inputs now match a recipe shorter
			// than the ticks left, so restart the countdown at the full duration. This also runs on the tick after an output, which starts the next cycle if
			// the inputs still match.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Duration", MaxDuration);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
		}
		// This is the active countdown. Example with MaxDuration 200: Duration 200 becomes 199 and
		// Completion becomes (200 - 199) / 200 * 100 = 0.5; at Duration 1 it becomes 0 and
		// Completion becomes 100. A recipe with duration 0 never enters here, so the division is
		// never by zero and its output is produced on every call in which slot 3 can take it.
		if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") >= 1 && getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") <= MaxDuration) {
			BlockPos _pos = BlockPos.containing(x, y, z);
			BlockState _bs = world.getBlockState(_pos);
			if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
				world.setBlock(_pos, _bs.setValue(_booleanProp, true), 3);
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs1 = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Duration", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") - 1));
				// Completion reads Duration after the write above, so it reflects the decremented
				// value.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Completion",
							(((MaxDuration - getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) / MaxDuration) * 100));
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs1, _bs1, 3);
			}
		} else if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") == 0 && OutputSlotFitsProcedure.execute(world, x, y, z, 3, Output)) {
			// Countdown finished: match again, this time shrinking the stacks from slots 0 and 1
			// by the recipe amounts, and take the output. Because this branch is an else, it runs
			// one tick after the last decrement. While slot 3 cannot take the output, Duration
			// stays 0 and nothing is consumed.
			Output = new Object() {
				ItemStack getResult(ItemStack fillingItemInput, ItemStack spiceItemInput) {
					ItemStack result = ItemStack.EMPTY;
					boolean recipeInputNotConsumed = true;
					for (StuffingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.STUFFING_TYPE.get())) {
						boolean _itemMatch = RecipeUtils.validate(fillingItemInput, recipe.fillingItemInput()) && RecipeUtils.validate(spiceItemInput, recipe.spiceItemInput());
						if (!_itemMatch)
							continue;
						result = recipe.getItemStackResult("output");
						if (recipeInputNotConsumed) {
							// Example: slot 0 holding 5 with a recipe amount of 2 leaves 3. Only
							// the first matching recipe is applied because the loop breaks after
							// it.
							fillingItemInput.shrink(RecipeUtils.amount(recipe.fillingItemInput()));
							spiceItemInput.shrink(RecipeUtils.amount(recipe.spiceItemInput()));
							recipeInputNotConsumed = false;
						}
						break;
					}
					return result;
				}
			}.getResult(new Object() {
				ItemStack getItemInSlot(BlockPos pos, int slot) {
					ItemStack stack = ItemStack.EMPTY;
					if (world instanceof ILevelExtension extension) {
						IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
						if (itemHandler != null)
							stack = itemHandler.getStackInSlot(slot);
					}
					return stack;
				}
			}.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
				ItemStack getItemInSlot(BlockPos pos, int slot) {
					ItemStack stack = ItemStack.EMPTY;
					if (world instanceof ILevelExtension extension) {
						IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
						if (itemHandler != null)
							stack = itemHandler.getStackInSlot(slot);
					}
					return stack;
				}
			}.getItemInSlot(BlockPos.containing(x, y, z), 1)).copy();
			// Adds the output to slot 3, capped at its stack size. The slot is rewritten as a copy
			// of the output with the new count. Nothing happens if the output is empty or the
			// handler is not modifiable.
			new Object() {
				void setItemWithAmount(BlockPos pos, int slot, ItemStack stack) {
					if (world instanceof ILevelExtension extension) {
						if (!stack.isEmpty()) {
							IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
							if (itemHandler != null) {
								// Example: 10 already in slot 3 plus an output of 2 gives 12,
								// while 60 plus 8 is capped at 64 for an item that stacks to 64.
								int itemAmount = itemHandler.getStackInSlot(slot).getCount() + stack.getCount();
								if (itemAmount > stack.getMaxStackSize())
									itemAmount = stack.getMaxStackSize();
								if (itemHandler instanceof IItemHandlerModifiable modify)
									modify.setStackInSlot(slot, stack.copyWithCount(itemAmount));
							}
						}
					}
				}
			}.setItemWithAmount(BlockPos.containing(x, y, z), 3, Output);
			// Ending the cycle clears running. Duration is not rewritten here and stays 0.
			BlockPos _pos = BlockPos.containing(x, y, z);
			BlockState _bs = world.getBlockState(_pos);
			if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
				world.setBlock(_pos, _bs.setValue(_booleanProp, false), 3);
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs1 = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Completion", 0);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs1, _bs1, 3);
			}
		}
	}

	/**
	 * Searches the state's properties by name, one by one. Returns null when none matches, which
	 * the instanceof checks treat as a failed match.
	 */
	private static Property<?> getPropertyByName(BlockState state, String name) {
		for (Property<?> property : state.getProperties()) {
			if (property.getName().equals(name))
				return property;
		}
		return null;
	}

	/**
	 * Returns -1 when there is no block entity, the same value as the no-match marker, so neither
	 * countdown branch runs. A tag never written reads as 0 through CompoundTag.getDouble.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
