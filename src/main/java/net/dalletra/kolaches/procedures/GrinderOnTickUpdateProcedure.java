/*
 * Runs one tick of a grinder block that takes input from slot 0 and puts output in slot 1, keeping
 * progress in the block entity's persistent data. "Duration" holds the ticks left and "Completion"
 * a percentage. Each tick reads the first grinding recipe matching slot 0 for its duration and
 * output. With no match, it sets Duration to -1 and clears the block's running property. Otherwise
 * it starts or continues a countdown, and at 0 it consumes the input and fills slot 1. Data writes
 * happen only on the server, each followed by a block update, while the running property is set on
 * both sides.
 */
package net.dalletra.kolaches.procedures;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.GrindingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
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

public class GrinderOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		ItemStack Output = ItemStack.EMPTY;
		double MaxDuration = 0;
		// Duration of the first recipe matching slot 0, or 0 when nothing matches or the slot
		// can't be read.
		MaxDuration = new Object() {
			double getResult(ItemStack ingredientItemInput) {
				boolean recipeInputNotConsumed = true;
				double result_internalvar = 0;
                for (GrindingRecipe grindingrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.GRINDING_TYPE.get())) {
                    boolean itemMatch = RecipeUtils.validate(ingredientItemInput, grindingrecipe_foreachvar.ingredientItemInput());
					if (!itemMatch) continue;
					result_internalvar = grindingrecipe_foreachvar.getDoubleResult("duration");
					if (recipeInputNotConsumed) recipeInputNotConsumed = false;
					break;
                }
				return result_internalvar;
			}
		}.getResult(new Object() {
					// Reads a slot through the block's item-handler capability with no side given.
					// It yields an empty stack when the level lacks the extension or the block has
					// no handler.
					ItemStack getItemInSlot(BlockPos pos, int slot) {
						ItemStack stack = ItemStack.EMPTY;
						if (world instanceof ILevelExtension _ext) {
							IItemHandler itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
							if (itemHandler != null) {
								 stack = itemHandler.getStackInSlot(slot);
							}
						}
						return stack;
					}
				}.getItemInSlot(BlockPos.containing(x, y, z), 0));
		// Output of the first recipe matching slot 0. Here it only tests whether any recipe
		// matches.
		Output = new Object() {
			ItemStack getResult(ItemStack ingredientItemInput) {
				boolean recipeInputNotConsumed = true;
				ItemStack result_internalvar = ItemStack.EMPTY;
                for (GrindingRecipe grindingrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.GRINDING_TYPE.get())) {
                    boolean itemMatch = RecipeUtils.validate(ingredientItemInput, grindingrecipe_foreachvar.ingredientItemInput());
					if (!itemMatch) continue;
					result_internalvar = grindingrecipe_foreachvar.getItemStackResult("output");
					if (recipeInputNotConsumed) recipeInputNotConsumed = false;
					break;
                }
				return result_internalvar;
			}
		}.getResult(new Object() {
					ItemStack getItemInSlot(BlockPos pos, int slot) {
						ItemStack stack = ItemStack.EMPTY;
						if (world instanceof ILevelExtension _ext) {
							IItemHandler itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
							if (itemHandler != null) {
								 stack = itemHandler.getStackInSlot(slot);
							}
						}
						return stack;
					}
				}.getItemInSlot(BlockPos.containing(x, y, z), 0)).copy();
		// A count of 0 means no recipe matched.
		if (Output.getCount() == 0) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					// A Duration of -1 fails both the countdown test (>= 1) and the output test
					// (== 0) below, so the grinder idles.
					_blockEntity.getPersistentData().putDouble("Duration", -1);
					_blockEntity.getPersistentData().putDouble("Completion", 0);
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
			{
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				// Only blocks whose state has a boolean "running" property are changed.
				if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, false), 3);
			}
		} else if (!(getPropertyByName(blockstate, "running") instanceof BooleanProperty _getbp9 && blockstate.getValue(_getbp9)) || getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") > MaxDuration) {
			// Also restarts when slot 0 now holds an input whose recipe is shorter than the ticks left.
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
		// Duration counts down while it lies in [1, MaxDuration]. Any MaxDuration that reaches
		// here is at least 1, so the division below is safe. Example with MaxDuration 200: the
		// start tick sets Duration to 200 and this block lowers it to 199, giving Completion
		// (200-199)/200*100 = 0.5. The 200th tick takes it to 0 with Completion 100.
		if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) >= 1 && (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) <= MaxDuration) {
			{
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, true), 3);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					// Duration is written first and then read back, so Completion uses the already
					// decremented value.
					_blockEntity.getPersistentData().putDouble("Duration", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) - 1);
					_blockEntity.getPersistentData()
							.putDouble("Completion", (((MaxDuration - (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration"))) / MaxDuration) * 100));
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
		} else if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) == 0 && OutputSlotFitsProcedure.execute(world, x, y, z, 1, Output)) {
			// While slot 1 cannot take the output, Duration stays 0 and the grinder waits.
			Output = new Object() {
				ItemStack getResult(ItemStack ingredientItemInput) {
					boolean recipeInputNotConsumed = true;
					ItemStack result_internalvar = ItemStack.EMPTY;
	                for (GrindingRecipe grindingrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.GRINDING_TYPE.get())) {
	                    boolean itemMatch = RecipeUtils.validate(ingredientItemInput, grindingrecipe_foreachvar.ingredientItemInput());
						if (!itemMatch) continue;
						result_internalvar = grindingrecipe_foreachvar.getItemStackResult("output");
						if (recipeInputNotConsumed) {
							// Only the first matching recipe runs this branch. It shrinks the
							// stack returned for slot 0 by the recipe's ingredient amount, which
							// is how the input is used up.
							ingredientItemInput.shrink(RecipeUtils.amount(grindingrecipe_foreachvar.ingredientItemInput()));
							recipeInputNotConsumed = false;
						}
						break;
	                }
					return result_internalvar;
				}
			}.getResult(new Object() {
							ItemStack getItemInSlot(BlockPos pos, int slot) {
								ItemStack stack = ItemStack.EMPTY;
								if (world instanceof ILevelExtension _ext) {
									IItemHandler itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
									if (itemHandler != null) {
										 stack = itemHandler.getStackInSlot(slot);
									}
								}
								return stack;
							}
						}.getItemInSlot(BlockPos.containing(x, y, z), 0)).copy();
			// Adds the output count to the count slot 1 already holds, capped at the output's stack
			// size. The new stack is a copy of the output with that count. Nothing happens for an
			// empty output or a handler that is not modifiable.
			new Object() {
						// Slot 1's contents are replaced by the output item, with only the old
						// count carried over into the sum.
						void setItemWithAmount(BlockPos pos, int slot, ItemStack stack) {
							if (world instanceof ILevelExtension _ext && !stack.isEmpty()) {
								IItemHandler itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
								if (itemHandler != null) {
									int itemAmount = itemHandler.getStackInSlot(slot).getCount() + stack.getCount();
									if (itemAmount > stack.getMaxStackSize())
										itemAmount = stack.getMaxStackSize();
									if (itemHandler instanceof IItemHandlerModifiable modify)
										modify.setStackInSlot(slot, stack.copyWithCount(itemAmount));
								}
							}
						}
					}.setItemWithAmount(BlockPos.containing(x, y, z), 1, Output);	
			{
				// Clearing running means that on the next tick, if slot 0 still matches, Duration
				// is reset to MaxDuration and a new cycle starts. If slot 0 is empty, Duration
				// goes to -1 instead.
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp,  false), 3);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("Completion", 0);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
		} 
	}

	/**
	 * Linear search of the state's properties by name; returns null when none matches, which the
	 * callers' instanceof tests treat as absent.
	 */
	private static Property<?> getPropertyByName(BlockState state, String name) {
		for (Property<?> property : state.getProperties()) {
			if (property.getName().equals(name))
				return property;
		}
		return null;
	}

	/**
	 * A missing tag reads as 0, so a fresh block entity starts with Duration 0. With no block
	 * entity the result is -1, which falls outside both the countdown and output cases.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity _blockEntity = world.getBlockEntity(pos);
		if (_blockEntity != null)
			return _blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
