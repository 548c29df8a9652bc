/*
 * Advances an assembler block by one step: the items in slots 0 to 3 become a result in slot 5
 * while fuel from slot 4 burns. Each call matches those four slots against the assembling recipes
 * to get a duration and an output. It then lights or relights the fuel, counts BurnTime down, and
 * counts Duration down from the recipe's duration while lit. At Duration 0 it consumes the inputs
 * and adds the output to slot 5. Nothing is kept in this class between calls: the state lives in
 * the block entity's persistent data under IsLit, BurnTime, MaxBurnTime, Duration, Completion and
 * BurnCompletion, and in the block's boolean "running" property. The blockstate argument is the
 * state from before the call, and later steps read back values that earlier steps wrote in the
 * same call.
 */
package net.dalletra.kolaches.procedures;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.AssemblingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only static code and no fields; every value that must last from one call to the next is
 * stored on the block entity or in the block state at the given position.
 */
public class AssemblerOnTickUpdateProcedure {
    /**
     * Converts x, y and z to a block position with BlockPos.containing at each use. Persistent
     * data is written only when world is not client side, but the "running" property and the fuel
     * slot are changed outside that check, so those steps do not depend on the side.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
        // Holds the result stack that the rest of the call reads; it is assigned again at the end
        // when a craft finishes, to the output of the lookup that consumes the inputs.
        ItemStack Output = ItemStack.EMPTY;
        // Stays 0 when no recipe matches, since the lookup below starts its result at 0. A recipe
        // whose duration reads as 0 gives the same value, and a lit assembler with room in slot 5
        // then crafts on every call with no countdown.
        double MaxDuration = 0;

        // Finds the duration of the first recipe, in the order RecipeUtils.getRecipes returns
        // them, whose four inputs all validate against slots 0 to 3. For example, if two recipes
        // both accept the current slots and the first says 200, MaxDuration is 200 whatever the
        // second says.
        MaxDuration = new Object() {
            double getResult(ItemStack doughItemInput, ItemStack filling_1ItemInput, ItemStack filling_2ItemInput, ItemStack filling_3ItemInput) {
                double result = 0;
                // In this lookup the flag is only cleared and nothing is shrunk; the later lookup
                // that finishes a craft uses the same flag to shrink the inputs once.
                boolean recipeInputNotConsumed = true;
                // The recipe list is fetched again for every matching pass, so each pass sees the
                // recipes the level holds at that moment.
                for (AssemblingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.ASSEMBLING_TYPE.get())) {
                    // Slot 0 is checked against the dough input and slots 1 to 3 against the three
                    // fillings, by position only. && stops at the first input that fails, and any
                    // failing slot rules the recipe out.
                    boolean _itemMatch = RecipeUtils.validate(doughItemInput, recipe.doughItemInput())&& RecipeUtils.validate(filling_1ItemInput, recipe.filling_1ItemInput())&& RecipeUtils.validate(filling_2ItemInput, recipe.filling_2ItemInput())&& RecipeUtils.validate(filling_3ItemInput, recipe.filling_3ItemInput());
                    if (_itemMatch) {
                        // getDoubleResult reads the recipe's value under the key "duration"; the
                        // break keeps the first match.
                        result = recipe.getDoubleResult("duration");
                        if (recipeInputNotConsumed) {
                            recipeInputNotConsumed =  false;
                        }
                        break;
                    }
                }
                // Returns 0 when the loop finds no match, including when the recipe list is empty.
                return result;
            }
        }.getResult(new Object() {
            // Reads one slot of the item handler at pos, queried with a null side. It returns
            // ItemStack.EMPTY when the level does not implement ILevelExtension or no handler is
            // found, so a missing inventory looks like empty slots to each read in this method.
            ItemStack getItemInSlot(BlockPos pos, int slot) {
                ItemStack stack = ItemStack.EMPTY;
                // ILevelExtension is the NeoForge interface that offers getCapability on a level;
                // any other LevelAccessor gets EMPTY here.
                if (world instanceof ILevelExtension extension) {
                    IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
                    if (itemHandler != null) {
                        // This helper adds no copy, so the shrink calls in the craft step act on
                        // the very objects getStackInSlot returned.
                        stack = itemHandler.getStackInSlot(slot);
                    }
                }
                return stack;
            }
        }.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 1), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 2), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 3));

        // Output of the matching recipe, or EMPTY with count 0 when none matches; that count is
        // what later marks "no recipe". The copy keeps later edits to Output off the stack the
        // recipe returned. Nothing is consumed here.
        Output = new Object() {
            ItemStack getResult(ItemStack doughItemInput, ItemStack filling_1ItemInput, ItemStack filling_2ItemInput, ItemStack filling_3ItemInput) {
                ItemStack result = ItemStack.EMPTY;
                boolean recipeInputNotConsumed = true;
                for (AssemblingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.ASSEMBLING_TYPE.get())) {
                    boolean _itemMatch = RecipeUtils.validate(doughItemInput, recipe.doughItemInput())&& RecipeUtils.validate(filling_1ItemInput, recipe.filling_1ItemInput())&& RecipeUtils.validate(filling_2ItemInput, recipe.filling_2ItemInput())&& RecipeUtils.validate(filling_3ItemInput, recipe.filling_3ItemInput());
                    if (_itemMatch) {
                        // getItemStackResult reads the stack stored under the key "output".
                        result = recipe.getItemStackResult("output");
                        if (recipeInputNotConsumed) {
                            recipeInputNotConsumed =  false;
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 1), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 2), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 3)).copy();

        // Light the assembler from the fuel in slot 4 when a recipe matches and it is not yet burning
        if (new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null) > 0 && !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "IsLit")
                && new Object() {
            // Gives true exactly when the duration and output lookups above would find a match,
            // since it runs the same test over the same slots. It is evaluated last in the
            // condition, so the recipes are searched only when there is fuel and IsLit is false.
            boolean isRecipeValid(ItemStack doughItemInput, ItemStack filling_1ItemInput, ItemStack filling_2ItemInput, ItemStack filling_3ItemInput) {
                boolean recipeValid = false;
                boolean recipeInputNotConsumed = true;
                for (AssemblingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.ASSEMBLING_TYPE.get())) {
                    boolean _itemMatch = RecipeUtils.validate(doughItemInput, recipe.doughItemInput())&& RecipeUtils.validate(filling_1ItemInput, recipe.filling_1ItemInput())&& RecipeUtils.validate(filling_2ItemInput, recipe.filling_2ItemInput())&& RecipeUtils.validate(filling_3ItemInput, recipe.filling_3ItemInput());
                    if (_itemMatch) {
                        recipeValid = true;
                        if (recipeInputNotConsumed) {
                            recipeInputNotConsumed =  false;
                        }
                        break;
                    }
                }
                return recipeValid;
            }
        }.isRecipeValid(new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 1), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 2), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 3))) {
            // Lighting stores the fuel's burn time in both BurnTime and MaxBurnTime. For a fuel
            // with burn time 1600 both become 1600, and the burning branch below takes BurnTime to
            // 1599 in this same call.
            if (!world.isClientSide()) {
                BlockPos _bp = BlockPos.containing(x, y, z);
                BlockEntity _blockEntity = world.getBlockEntity(_bp);
                BlockState _bs = world.getBlockState(_bp);
                if (_blockEntity != null) {
                    _blockEntity.getPersistentData().putBoolean("IsLit", true);
                    // Slot 4 is read here, before the shrink further down, so BurnTime is the burn
                    // time of the item being used up, not of the next one or of its container.
                    _blockEntity.getPersistentData().putDouble("BurnTime", new Object() {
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
                    }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null));
                    // MaxBurnTime is the divisor for BurnCompletion at the end of the call, so it
                    // keeps the full value while BurnTime counts down.
                    _blockEntity.getPersistentData().putDouble("MaxBurnTime", new Object() {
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
                    }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null));
                }
                if (world instanceof Level _level) {
                    // Old and new state are the same object, so this only flags an update at _bp
                    // with flags 3; the block state itself does not change.
                    _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                }
            }
            // Fuel is taken whenever the handler is an IItemHandlerModifiable, outside the
            // client-side check; with any other handler nothing leaves slot 4 though BurnTime was
            // set.
            if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, (BlockPos.containing(x, y, z)), null)instanceof IItemHandlerModifiable _itemHandlerModifiable) {
                // Slot 4 is the fuel slot throughout this method.
                int _slotid = 4;
                // The stack is copied, shrunk and written back with setStackInSlot, so the change
                // goes through the handler. A count of 1 becomes an empty stack, or the fuel's
                // container, such as the bucket of a lava bucket.
                ItemStack _stk = _itemHandlerModifiable.getStackInSlot(_slotid).copy();
                _stk.shrink(1);
                _itemHandlerModifiable.setStackInSlot(_slotid, _stk.isEmpty() ? _itemHandlerModifiable.getStackInSlot(_slotid).getCraftingRemainingItem() : _stk);
            }
        }
        // After lighting above, BurnTime is already positive here, so the first tick of a burn
        // also counts down. With no block entity the helper returns -1, which fails this test and
        // the relight test and ends in the reset branch.
        if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "BurnTime") > 0) {
            if (!world.isClientSide()) {
                BlockPos _bp = BlockPos.containing(x, y, z);
                BlockEntity _blockEntity = world.getBlockEntity(_bp);
                BlockState _bs = world.getBlockState(_bp);
                if (_blockEntity != null) {
                    // Burn times are whole numbers decreased by 1, so BurnTime passes through
                    // exactly 0 and never goes below it; 0 is what the relight branch below waits
                    // for.
                    _blockEntity.getPersistentData().putDouble("BurnTime", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "BurnTime") - 1));
                    // IsLit is written on every burning tick, so it reads true in the IsLit check
                    // below whenever fuel is burning.
                    _blockEntity.getPersistentData().putBoolean("IsLit", true);
                }
                if (world instanceof Level _level) {
                    _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                }
            }
            {
                // The state is read fresh from the world instead of taken from the blockstate
                // parameter, so setValue starts from the current state; the parameter keeps its
                // old "running" value.
                BlockPos _pos = BlockPos.containing(x, y, z);
                BlockState _bs = world.getBlockState(_pos);
                // setBlock with flags 3 puts in the state with "running" true; a block without a
                // boolean "running" property is left unchanged.
                if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                    world.setBlock(_pos, _bs.setValue(_boolProp, true), 3);
            }
        } else if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "BurnTime") == 0 && new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null) > 0 && new Object() {
            boolean isRecipeValid(ItemStack doughItemInput, ItemStack filling_1ItemInput, ItemStack filling_2ItemInput, ItemStack filling_3ItemInput) {
                boolean recipeValid = false;
                boolean recipeInputNotConsumed = true;
                for (AssemblingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.ASSEMBLING_TYPE.get())) {
                    boolean _itemMatch = RecipeUtils.validate(doughItemInput, recipe.doughItemInput())&& RecipeUtils.validate(filling_1ItemInput, recipe.filling_1ItemInput())&& RecipeUtils.validate(filling_2ItemInput, recipe.filling_2ItemInput())&& RecipeUtils.validate(filling_3ItemInput, recipe.filling_3ItemInput());
                    if (_itemMatch) {
                        recipeValid = true;
                        if (recipeInputNotConsumed) {
                            recipeInputNotConsumed =  false;
                        }
                        break;
                    }
                }
                return recipeValid;
            }
        }.isRecipeValid(new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 1), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 2), new Object() {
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
        }.getItemInSlot(BlockPos.containing(x, y, z), 3))) {
            // Reached when a burn ran out while IsLit stayed true, so the lighting step above
            // skipped it, and fuel plus a matching recipe remain: the next item is lit at once.
            // BurnTime is not decreased in this call, so for burn time 1600 it reads 1600 until
            // the next call.
            if (!world.isClientSide()) {
                BlockPos _bp = BlockPos.containing(x, y, z);
                BlockEntity _blockEntity = world.getBlockEntity(_bp);
                BlockState _bs = world.getBlockState(_bp);
                if (_blockEntity != null) {
                    _blockEntity.getPersistentData().putBoolean("IsLit", true);
                    // Read before the shrink below, for the same reason as when first lighting.
                    _blockEntity.getPersistentData().putDouble("BurnTime", new Object() {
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
                    }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null));
                    _blockEntity.getPersistentData().putDouble("MaxBurnTime", new Object() {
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
                    }.getItemInSlot(BlockPos.containing(x, y, z), 4).getBurnTime(null));
                }
                if (world instanceof Level _level) {
                    _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                }
            }
            {
                BlockPos _pos = BlockPos.containing(x, y, z);
                BlockState _bs = world.getBlockState(_pos);
                if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                    world.setBlock(_pos, _bs.setValue(_boolProp, true), 3);
            }
            // Fuel is taken only after its burn time is stored, in the same way as when first
            // lighting.
            if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, (BlockPos.containing(x, y, z)), null)instanceof IItemHandlerModifiable _itemHandlerModifiable) {
                int _slotid = 4;
                ItemStack _stk = _itemHandlerModifiable.getStackInSlot(_slotid).copy();
                _stk.shrink(1);
                _itemHandlerModifiable.setStackInSlot(_slotid, _stk.isEmpty() ? _itemHandlerModifiable.getStackInSlot(_slotid).getCraftingRemainingItem() : _stk);
            }
        } else {
            // Out of fuel: reset burning and progress state
            if (!world.isClientSide()) {
                // Reached when BurnTime is 0 with no fuel or no matching recipe, or is negative.
                // Duration becomes MaxDuration, which is 0 with no recipe and is then replaced by
                // -1 below, and IsLit false skips the countdown this call. BurnTime is left as it
                // is.
                BlockPos _bp = BlockPos.containing(x, y, z);
                BlockEntity _blockEntity = world.getBlockEntity(_bp);
                BlockState _bs = world.getBlockState(_bp);
                if (_blockEntity != null) {
                    _blockEntity.getPersistentData().putBoolean("IsLit", false);
                    _blockEntity.getPersistentData().putDouble("MaxBurnTime", 0);
                    _blockEntity.getPersistentData().putDouble("Duration", MaxDuration);
                    _blockEntity.getPersistentData().putDouble("Completion", 0);
                }
                if (world instanceof Level _level) {
                    _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                }
            }
            {
                // "running" false makes the next call's Duration check restart the craft from the
                // full length.
                BlockPos _pos = BlockPos.containing(x, y, z);
                BlockState _bs = world.getBlockState(_pos);
                if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                    world.setBlock(_pos, _bs.setValue(_boolProp, false), 3);
            }
        }
        // With no recipe, progress is cleared whether or not fuel is burning. This runs after the
        // fuel branches, so its -1 replaces the MaxDuration the reset branch wrote.
        if (Output.getCount() == 0) {
            if (!world.isClientSide()) {
                BlockPos _bp = BlockPos.containing(x, y, z);
                BlockEntity _blockEntity = world.getBlockEntity(_bp);
                BlockState _bs = world.getBlockState(_bp);
                if (_blockEntity != null) {
                    // -1 is outside 1 to MaxDuration and is not 0, so the countdown and craft
                    // steps below do nothing while no recipe matches.
                    _blockEntity.getPersistentData().putDouble("Duration", -1);
                    _blockEntity.getPersistentData().putDouble("Completion", 0);
                }
                if (world instanceof Level _level) {
                    _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                }
            }
        } else {
            // A craft that is not running restarts from the full length. Because blockstate
            // predates this call, the first lit tick still sees "running" false and sets Duration
            // to MaxDuration. Later ticks see true and keep counting down. A block with no
            // "running" property counts as false. Burning keeps "running" true, so a Duration
            // outside 0 to MaxDuration, left by inputs taken out or changed mid-craft, restarts too.
            if ((getPropertyByName(blockstate, "running") instanceof BooleanProperty _getbp57 ? blockstate.getValue(_getbp57) : false) == false
                    || getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") < 0 || getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") > MaxDuration) {
                if (!world.isClientSide()) {
                    BlockPos _bp = BlockPos.containing(x, y, z);
                    BlockEntity _blockEntity = world.getBlockEntity(_bp);
                    BlockState _bs = world.getBlockState(_bp);
                    if (_blockEntity != null) {
                        // Duration gets the full length. If IsLit is true the countdown below
                        // starts from it in this same call, so the first counting step gives
                        // MaxDuration - 1.
                        _blockEntity.getPersistentData().putDouble("Duration", MaxDuration);
                    }
                    if (world instanceof Level _level) {
                        _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                    }
                }
            }
        }
        // IsLit is read back from persistent data, so the lighting or reset steps earlier in this
        // call decide whether the craft moves in this call.
        if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "IsLit")) {
            // Output slot 5 holds a different item: stall until it is emptied
            if (Output.getItem() != new Object() {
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
            }.getItemInSlot(BlockPos.containing(x, y, z), 5).getItem() && new Object() {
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
            }.getItemInSlot(BlockPos.containing(x, y, z), 5).getItem() != Blocks.AIR.asItem()) {
                // Only the items are compared, not count or components. An empty Output reads
                // as air, so with no recipe any item in slot 5 stalls. Setting "running" false
                // here means the next call resets Duration to MaxDuration, so progress starts over
                // once slot 5 is cleared.
                if (!world.isClientSide()) {
                    // Only Completion is cleared here; Duration keeps its value for now.
                    BlockPos _bp = BlockPos.containing(x, y, z);
                    BlockEntity _blockEntity = world.getBlockEntity(_bp);
                    BlockState _bs = world.getBlockState(_bp);
                    if (_blockEntity != null) {
                        _blockEntity.getPersistentData().putDouble("Completion", 0);
                    }
                    if (world instanceof Level _level) {
                        _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                    }
                }
                {
                    BlockPos _pos = BlockPos.containing(x, y, z);
                    BlockState _bs = world.getBlockState(_pos);
                    if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                        world.setBlock(_pos, _bs.setValue(_boolProp, false), 3);
                }
            } else {
                // Counts down while Duration is 1 to MaxDuration. Duration 0 falls to the
                // finishing step, and -1 or a value above MaxDuration does nothing this call.
                if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") >= 1 && getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") <= MaxDuration) {
                    {
                        BlockPos _pos = BlockPos.containing(x, y, z);
                        BlockState _bs = world.getBlockState(_pos);
                        // "running" is set true before the countdown, so the next call keeps
                        // counting instead of resetting Duration to MaxDuration.
                        if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                            world.setBlock(_pos, _bs.setValue(_boolProp, true), 3);
                    }
                    if (!world.isClientSide()) {
                        BlockPos _bp = BlockPos.containing(x, y, z);
                        BlockEntity _blockEntity = world.getBlockEntity(_bp);
                        BlockState _bs = world.getBlockState(_bp);
                        if (_blockEntity != null) {
                            // One step per call: with MaxDuration 200, a craft that starts at 200
                            // reaches 0 after 200 counting calls.
                            _blockEntity.getPersistentData().putDouble("Duration", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") - 1));
                            // Uses the Duration just written, since getBlockNBTNumber reads the
                            // stored value back. With MaxDuration 200: 200 becomes 199 and
                            // Completion is (200 - 199) / 200 * 100 = 0.5; the last step takes 1
                            // to 0 and gives 100. The range test above keeps MaxDuration at least
                            // 1 here, so there is no division by zero.
                            _blockEntity.getPersistentData().putDouble("Completion", ((MaxDuration - getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration")) / MaxDuration) * 100.0);
                        }
                        if (world instanceof Level _level) {
                            _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                        }
                    }
                } else {
                    // Duration reaches 0 through the countdown. It stays at 0 until "running"
                    // being false makes the next call reset it, and while slot 5 cannot take the
                    // output the craft waits there.
                    if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "Duration") == 0 && OutputSlotFitsProcedure.execute(world, x, y, z, 5, Output)) {
                        // Finished: consume the inputs and add the result to slot 5
                        Output = new Object() {
                            // The inputs are shrunk inside the loop, next to the read of the
                            // result, so consuming and choosing the output use the same recipe.
                            ItemStack getResult(ItemStack doughItemInput, ItemStack filling_1ItemInput, ItemStack filling_2ItemInput, ItemStack filling_3ItemInput) {
                                ItemStack result = ItemStack.EMPTY;
                                boolean recipeInputNotConsumed = true;
                                for (AssemblingRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.ASSEMBLING_TYPE.get())) {
                                    boolean _itemMatch = RecipeUtils.validate(doughItemInput, recipe.doughItemInput())&& RecipeUtils.validate(filling_1ItemInput, recipe.filling_1ItemInput())&& RecipeUtils.validate(filling_2ItemInput, recipe.filling_2ItemInput())&& RecipeUtils.validate(filling_3ItemInput, recipe.filling_3ItemInput());
                                    if (_itemMatch) {
                                        result = recipe.getItemStackResult("output");
                                        if (recipeInputNotConsumed) {
                                            // The flag and the break make the shrinks happen for
                                            // one recipe only, once per craft.
                                            doughItemInput.shrink(RecipeUtils.amount(recipe.doughItemInput()));
                                            filling_1ItemInput.shrink(RecipeUtils.amount(recipe.filling_1ItemInput()));
                                            filling_2ItemInput.shrink(RecipeUtils.amount(recipe.filling_2ItemInput()));
                                            filling_3ItemInput.shrink(RecipeUtils.amount(recipe.filling_3ItemInput()));
                                            recipeInputNotConsumed =  false;
                                        }
                                        break;
                                    }
                                }
                                // Returns EMPTY if the slots no longer match; then nothing is
                                // shrunk, and setItemWithAmount below does nothing for the empty
                                // copy.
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
                        }.getItemInSlot(BlockPos.containing(x, y, z), 0), new Object() {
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
                        }.getItemInSlot(BlockPos.containing(x, y, z), 1), new Object() {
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
                        }.getItemInSlot(BlockPos.containing(x, y, z), 2), new Object() {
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
                        }.getItemInSlot(BlockPos.containing(x, y, z), 3)).copy();
                        // Output is added to slot 5 only after the inputs are consumed; whether it
                        // fits was decided by OutputSlotFitsProcedure before this step.
                        new Object() {
                            // Adds the stack's count to slot 5 and caps the total at the stack
                            // size. It writes a copy of the output with the new count. Nothing
                            // happens for an empty stack or a handler that is not modifiable.
                            void setItemWithAmount(BlockPos pos, int slot, ItemStack stack) {
                                if (world instanceof ILevelExtension extension) {
                                    if (!stack.isEmpty()) {
                                        IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
                                        if (itemHandler != null) {
                                            // Example: slot 5 holds 62 and the output count is 4,
                                            // so 66 is capped to 64 and slot 5 gets 64.
                                            int itemAmount = itemHandler.getStackInSlot(slot).getCount() + stack.getCount();
                                            if (itemAmount > stack.getMaxStackSize()) {
                                                itemAmount =  stack.getMaxStackSize();
                                            }
                                            if (itemHandler instanceof IItemHandlerModifiable modify) {
                                                // The written stack takes its item and components
                                                // from the output and only its count from the sum,
                                                // replacing whatever stack slot 5 held.
                                                modify.setStackInSlot(slot, stack.copyWithCount(itemAmount));
                                            }
                                        }
                                    }
                                }
                            }
                        }.setItemWithAmount(BlockPos.containing(x, y, z), 5, Output);
                        {
                            BlockPos _pos = BlockPos.containing(x, y, z);
                            BlockState _bs = world.getBlockState(_pos);
                            // "running" false after a craft sends the next call through the
                            // Duration reset, so a following craft, if inputs remain, counts down
                            // from MaxDuration again.
                            if (_bs.getBlock().getStateDefinition().getProperty("running") instanceof BooleanProperty _boolProp)
                                world.setBlock(_pos, _bs.setValue(_boolProp, false), 3);
                        }
                        if (!world.isClientSide()) {
                            BlockPos _bp = BlockPos.containing(x, y, z);
                            BlockEntity _blockEntity = world.getBlockEntity(_bp);
                            BlockState _bs = world.getBlockState(_bp);
                            if (_blockEntity != null) {
                                _blockEntity.getPersistentData().putDouble("Completion", 0);
                            }
                            if (world instanceof Level _level) {
                                _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                            }
                        }
                    }
                }
            }
        }
        // BurnCompletion is written on every server call, lit or not, from the BurnTime and
        // MaxBurnTime stored by this point.
        if (!world.isClientSide()) {
            BlockPos _bp = BlockPos.containing(x, y, z);
            BlockEntity _blockEntity = world.getBlockEntity(_bp);
            BlockState _bs = world.getBlockState(_bp);
            if (_blockEntity != null) {
                // Math.round gives a whole percent: BurnTime 800 of 1600 gives 50, and 1599 of
                // 1600 gives 99.9375, rounded to 100. After the reset branch both values can be 0,
                // and 0/0 is NaN, which Math.round turns into 0.
                _blockEntity.getPersistentData().putDouble("BurnCompletion", Math.round((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "BurnTime") / getBlockNBTNumber(world, BlockPos.containing(x, y, z), "MaxBurnTime")) * 100.0));
            }
            if (world instanceof Level _level) {
                _level.sendBlockUpdated(_bp, _bs, _bs, 3);
            }
        }
    }

    /**
     * Returns false when there is no block entity, and CompoundTag.getBoolean gives false for a
     * missing key, so an assembler never lit reads as not lit.
     */
    private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity != null) return blockEntity.getPersistentData().getBoolean(tag);
        return false;
    }

    /**
     * Returns -1 when there is no block entity, which both the > 0 and the == 0 tests on BurnTime
     * reject. A missing key reads 0 from getDouble, so a new block entity starts with BurnTime 0
     * and Duration 0.
     */
    private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity != null) return blockEntity.getPersistentData().getDouble(tag);
        return -1;
    }

    /**
     * Searches the state's properties by name one by one. It returns null when none matches, and
     * null fails the BooleanProperty instanceof test where it is used, which then takes false.
     */
    private static Property<?> getPropertyByName(BlockState state, String name) {
        for (Property<?> property : state.getProperties()) {
            if (property.getName().equals(name)) {
                return property;
            }
        }
        return null;
    }
}
