/*
 * Runs one tick of a cheese maker block whose item handler has ingredient slot 0, output slot 1
 * and slot 2 for returned buckets. Each call finds the first cheesemaking recipe matching slot 0
 * and reads its duration and output. The block entity's persistent data keeps a countdown
 * "Duration" and a percentage "Completion", and the block's boolean "running" property marks an
 * active cycle. Duration -1 means no recipe matched; values from 1 to the recipe duration count
 * down by one per call; at 0 the ingredient is consumed and the output added once the target slots
 * pass OutputSlotFitsProcedure.
 */
package net.dalletra.kolaches.procedures;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.CheesemakingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class CheeseMakerOnTickUpdateProcedure {
	/**
	 * Every world read and write targets the block at BlockPos.containing(x, y, z); the passed
	 * blockstate is read only for the "running" check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		ItemStack Output = ItemStack.EMPTY;
		double MaxDuration = 0;
		// MaxDuration is the first matching recipe's duration, or 0 when none matches. With 0, the
		// range test further down (1 to 0) can never pass, so no countdown runs.
		MaxDuration = new Object() {
			double getResult(ItemStack ingredientItemInput) {
				double result = 0;
				boolean recipeInputNotConsumed = true;
				for (CheesemakingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.CHEESEMAKING_TYPE.get())) {
					boolean _itemMatch = RecipeUtils.validate(ingredientItemInput, recipe.ingredientItemInput());
					if (_itemMatch) { // all inputs match
						result = recipe.getDoubleResult("duration");
						if (recipeInputNotConsumed) {
							recipeInputNotConsumed = false;
						}
						break;
					}
				}
				return result;
			}
		}.getResult(new Object() {
			// Returns ItemStack.EMPTY when the world has no capability support or no item handler
			// is found at the position; otherwise it returns the slot's stack as the handler gives
			// it.
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null) {
						stack = itemHandler.getStackInSlot(slot);
					}
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 0));
		// Output of the first recipe matching slot 0. A count of 0 means no recipe matched, because
		// the result stays ItemStack.EMPTY.
		Output = new Object() {
			ItemStack getResult(ItemStack ingredientItemInput) {
				ItemStack result = ItemStack.EMPTY;
				boolean recipeInputNotConsumed = true;
				for (CheesemakingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.CHEESEMAKING_TYPE.get())) {
					boolean _itemMatch = RecipeUtils.validate(ingredientItemInput, recipe.ingredientItemInput());
					if (_itemMatch) { // all inputs match
						result = recipe.getItemStackResult("output");
						if (recipeInputNotConsumed) {
							recipeInputNotConsumed = false;
						}
						break;
					}
				}
				return result;
			}
		}.getResult(new Object() {
			ItemStack getItemInSlot(BlockPos pos, int slot) {
				ItemStack stack = ItemStack.EMPTY;
				if (world instanceof ILevelExtension extension) {
					IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
					if (itemHandler != null) {
						stack = itemHandler.getStackInSlot(slot);
					}
				}
				return stack;
			}
		}.getItemInSlot(BlockPos.containing(x, y, z), 0)).copy();
		// Clearing slot 0 mid-cycle, for example at Duration 37, resets Duration to -1 and
		// Completion to 0 and stops the block. Data is written only on the server, while the
		// "running" change is applied on either side.
		if (Output.getCount() == 0) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("Duration", -1);
					_blockEntity.getPersistentData().putDouble("Completion", 0);
				}
				// Flag 3 on sendBlockUpdated and setBlock notifies neighbours and sends the change
				// to clients.
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
			{
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				// Only blocks whose state definition has a boolean property named "running" are
				// changed; other blocks keep their state.
				if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, false), 3);
			}
		} else {
			// A missing "running" property counts as not running. The timer is only loaded while
			// the block is not running, so the countdown is not reset every tick, or when slot 0
			// now holds an ingredient whose recipe is shorter than the ticks left.
			if (!(getPropertyByName(blockstate, "running") instanceof BooleanProperty _getbp9 && blockstate.getValue(_getbp9)) || getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") > MaxDuration) {
				// Example: a stopped block whose recipe lasts 200 gets Duration 200; a running
				// block at 150 that now holds a 100-tick ingredient is cut to 100.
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
		}
		// Example with MaxDuration 200: Duration 200 becomes 199 and Completion (200 - 199) / 200
		// * 100 = 0.5; a later call at Duration 1 writes 0 and Completion 100. Completion reads
		// Duration back after the decrement, and MaxDuration is at least 1 here, so the division
		// never divides by zero.
		if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") >= 1 && getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") <= MaxDuration) {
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
					_blockEntity.getPersistentData().putDouble("Duration", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") - 1));
					_blockEntity.getPersistentData().putDouble("Completion",
							((MaxDuration - getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) / MaxDuration) * 100);
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
		} else if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") == 0 && OutputSlotFitsProcedure.execute(world, x, y, z, 1, Output)
				&& (!(world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable
						&& BuiltInRegistries.ITEM.getKey(_itemHandlerModifiable.getStackInSlot(0).getItem()).toString().contains("bucket")) || OutputSlotFitsProcedure.execute(world, x, y, z, 2, new ItemStack(Items.BUCKET)))) {
			// Duration is 0 only while a recipe still matches, because the no-recipe branch above
			// already set it to -1 this tick. It stays 0, and the cheese maker waits, while slot 1
			// cannot take the output or, for a bucket ingredient, slot 2 the empty bucket. An
			// ingredient whose item id contains "bucket" returns one empty bucket to slot 2,
			// checked before slot 0 is shrunk.
			if ((BuiltInRegistries.ITEM.getKey((new Object() {
				ItemStack getItemInSlot(BlockPos pos, int slot) {
					ItemStack stack = ItemStack.EMPTY;
					if (world instanceof ILevelExtension extension) {
						IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
						if (itemHandler != null) {
							stack = itemHandler.getStackInSlot(slot);
						}
					}
					return stack;
				}
			}.getItemInSlot(BlockPos.containing(x, y, z), 0)).getItem())).toString().contains("bucket")) {
				// Adds the stack's count to what is in the slot, capped at the stack size. An empty
				// stack writes nothing, and only modifiable handlers are written to.
				new Object() {
					void setItemWithAmount(BlockPos pos, int slot, ItemStack stack) {
						if (world instanceof ILevelExtension extension) {
							if (!stack.isEmpty()) {
								IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
								if (itemHandler != null) {
									int itemAmount = itemHandler.getStackInSlot(slot).getCount() + stack.getCount();
									if (itemAmount > stack.getMaxStackSize())
										itemAmount = stack.getMaxStackSize();
									if (itemHandler instanceof IItemHandlerModifiable modify) {
										modify.setStackInSlot(slot, stack.copyWithCount(itemAmount));
									}
								}
							}
						}
					}
				}.setItemWithAmount(BlockPos.containing(x, y, z), (2), new ItemStack(Items.BUCKET));
			}
			// This lookup consumes input. Only the first matching recipe shrinks its input, by
			// RecipeUtils.amount of that input, and Output is replaced by that recipe's result.
			Output = new Object() {
				ItemStack getResult(ItemStack ingredientItemInput) {
					ItemStack result = ItemStack.EMPTY;
					boolean recipeInputNotConsumed = true;
					for (CheesemakingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.CHEESEMAKING_TYPE.get())) {
						boolean _itemMatch = RecipeUtils.validate(ingredientItemInput, recipe.ingredientItemInput());
						if (_itemMatch) { // all inputs match
							result = recipe.getItemStackResult("output");
							// Shrink items
							if (recipeInputNotConsumed) {
								// The shrink applies to the stack getStackInSlot returned for slot
								// 0, not to a copy; the later .copy() applies only to the returned
								// output.
								ingredientItemInput.shrink(RecipeUtils.amount(recipe.ingredientItemInput()));
								recipeInputNotConsumed = false;
							}
							break;
						}
					}
					return result;
				}
			}.getResult(new Object() {
				ItemStack getItemInSlot(BlockPos pos, int slot) {
					ItemStack stack = ItemStack.EMPTY;
					if (world instanceof ILevelExtension extension) {
						IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
						if (itemHandler != null) {
							stack = itemHandler.getStackInSlot(slot);
						}
					}
					return stack;
				}
			}.getItemInSlot(BlockPos.containing(x, y, z), 0)).copy();
			new Object() {
				// Slot 1 is set to Output's item at the old count plus the output count, capped at
				// the stack size, for example 3 plus 2 gives 5. The slot's old item is not
				// compared here, so this relies on the earlier OutputSlotFitsProcedure check for
				// slot 1.
				void setItemWithAmount(BlockPos pos, int slot, ItemStack stack) {
					if (world instanceof ILevelExtension extension) {
						if (!stack.isEmpty()) {
							IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
							if (itemHandler != null) {
								int itemAmount = itemHandler.getStackInSlot(slot).getCount() + stack.getCount();
								if (itemAmount > stack.getMaxStackSize())
									itemAmount = stack.getMaxStackSize();
								if (itemHandler instanceof IItemHandlerModifiable modify) {
									modify.setStackInSlot(slot, stack.copyWithCount(itemAmount));
								}
							}
						}
					}
				}
			}.setItemWithAmount(BlockPos.containing(x, y, z), (1), Output);
			{
				// Setting "running" to false while Duration stays 0 makes the next call reload
				// Duration from the recipe, so a new cycle starts at once if slot 0 still holds a
				// matching ingredient.
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, false), 3);
			}
			// Only Completion is reset here, and only on the server; Duration keeps 0 until the
			// next call reloads it or sets it to -1.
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
	 * Linear scan of the state's properties by name; null when absent, which the running check
	 * treats as not running.
	 */
	private static Property<?> getPropertyByName(BlockState state, String name) {
		for (Property<?> property : state.getProperties()) {
			if (property.getName().equals(name))
				return property;
		}
		return null;
	}

	/**
	 * Returns -1 when no block entity exists at pos. A block entity without the tag reads 0.0, the
	 * CompoundTag.getDouble default, so a new block behaves like a finished countdown until its
	 * first load.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
