/*
 * Static helpers that let code work with recipe components without knowing their exact types.
 * getRecipes collects every recipe of a type from the level's recipe manager. unwrap,
 * getItemStacks and getFluidStacks open up values that may be wrapped in an Optional. validate
 * tests a given stack, flag, number or text against a recipe component, and amount reads how much
 * of it is needed. Each helper checks the runtime type with instanceof and falls back to an empty
 * list, false, 0 or a supplied alternative when no case applies.
 */
package net.dalletra.kolaches.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * The private constructor keeps this class a holder of static methods only.
 */
public class RecipeUtils {
    private RecipeUtils() {
    }

    /**
     * Returns a new mutable list of recipe values with their holder ids dropped; any accessor that
     * is not a full Level has no recipe manager here and yields an empty list.
     */
    public static <I extends RecipeInput, R extends Recipe<I>> List<R> getRecipes(final LevelAccessor world,
            RecipeType<R> type) {
        List<R> recipes = new ArrayList<>();

        if (world instanceof Level level) {
            recipes.addAll(level.getRecipeManager().getAllRecipesFor(type).stream().map(RecipeHolder::value)
                    .toList());
        }

        return recipes;
    }

    /**
     * Resolves a value that may be bare or wrapped in an Optional. For example,
     * unwrap(Optional.of(stack), ItemStack.class, ItemStack.EMPTY) returns stack, while null, an
     * empty Optional or a value of another class returns the alternative.
     */
    public static <T> T unwrap(Object input, Class<T> clazz, T alternative) {
        if (input == null)
            return alternative;

        if (clazz.isInstance(input)) {
            return clazz.cast(input);
        }

        // A present Optional holding the wrong type falls through to the alternative rather than
        // throwing.
        if (input instanceof Optional<?> opt) {
            if (opt.isPresent() && clazz.isInstance(opt.get())) {
                return clazz.cast(opt.get());
            }
        }

        return alternative;
    }

    /**
     * Lists the candidate stacks of an item ingredient, sized or plain, bare or in a present
     * Optional.
     */
    public static List<ItemStack> getItemStacks(final Object in) {

        if (in instanceof SizedIngredient sized) {
            // Arrays.asList gives a fixed-size list, so callers may not add to or remove from it,
            // unlike the ArrayList returned when nothing matches.
            return Arrays.asList(sized.getItems());
        }
        if (in instanceof Ingredient ingre) {
            return Arrays.asList(ingre.getItems());
        }
        if (in instanceof Optional<?> opt && opt.isPresent()) {
            if (opt.get() instanceof SizedIngredient sizedO)
                return Arrays.asList(sizedO.getItems());
            if (opt.get() instanceof Ingredient ingreO)
                return Arrays.asList(ingreO.getItems());
        }
        return new ArrayList<>();
    }

    /**
     * Same as getItemStacks for sized fluid ingredients; a plain item ingredient or an empty
     * Optional gives an empty list.
     */
    public static List<FluidStack> getFluidStacks(final Object in) {
        if (in instanceof SizedFluidIngredient sized) {
            return Arrays.asList(sized.getFluids());
        }

        if (in instanceof Optional<?> opt && opt.isPresent()) {
            if (opt.get() instanceof SizedFluidIngredient sizedO)
                return Arrays.asList(sizedO.getFluids());
        }

        return new ArrayList<>();
    }

    /**
     * Checks a given value against a recipe component by pairing their runtime types; any pairing
     * not listed below, null included, returns false.
     */
    public static boolean validate(final Object given, final Object recipe) {
        if (given instanceof ItemStack item) {
            if (recipe instanceof SizedIngredient sIngre) {
                return sIngre.test(item);
            }
            if (recipe instanceof Ingredient ingre) {
                return ingre.test(item);
            }
            // For an optional component an empty stack passes only when the component is absent,
            // and a non-empty stack needs a present ingredient that accepts it. Slot empty with
            // the component absent gives true; slot empty with it present, or slot filled with it
            // absent, gives false.
            if (recipe instanceof Optional<?> opt) {
                if (item.isEmpty())
                    return opt.isEmpty();

                if (opt.isPresent()) {
                    if (opt.get() instanceof SizedIngredient sIngred) {
                        return sIngred.test(item);
                    }
                    if (opt.get() instanceof Ingredient ingred) {
                        return ingred.test(item);
                    }
                }

                return false;
            }
        }

        if (given instanceof FluidStack fluid) {
            if (recipe instanceof SizedFluidIngredient ingre) {
                return ingre.test(fluid);
            }
            // Fluids follow the same optional rule as items: an empty fluid matches only an absent
            // component.
            if (recipe instanceof Optional<?> opt) {
                if (fluid.isEmpty())
                    return opt.isEmpty();

                if (opt.isPresent()) {
                    if (opt.get() instanceof SizedFluidIngredient ingred) {
                        return ingred.test(fluid);
                    }
                }

                return false;
            }
        }

        if (given instanceof Boolean boolValue) {
            if (recipe instanceof Boolean expectedBool) {
                return boolValue.equals(expectedBool);
            }
        }
        // Compares the first array element as a minimum; {250.0} against 200.0 gives true, and an
        // empty array throws because index 0 is read.
        if (given instanceof double[] doubleArray) {
            if (recipe instanceof Double expectedDouble) {
                return doubleArray[0] >= expectedDouble;
            }
        }
        if (given instanceof String strValue) {
            if (recipe instanceof String expectedString) {
                return strValue.equals(expectedString);
            }
        }

        return false;
    }

    /**
     * Reads the required quantity of a component: the count of a sized ingredient, 1 for a plain
     * ingredient, the amount of a sized fluid ingredient, or a Double truncated toward zero.
     */
    public static int amount(final Object recipe) {
        if (recipe instanceof SizedIngredient sized) {
            return sized.count();
        }
        if (recipe instanceof Ingredient) {
            return 1;
        }
        
        // When a present Optional holds a fluid ingredient, neither check here applies, and the
        // fluid check below picks it up.
        if (recipe instanceof Optional<?> opt && opt.isPresent()) {
            if (opt.get() instanceof SizedIngredient sizedO)
                return sizedO.count();
            if (opt.get() instanceof Ingredient) 
                return 1;
        }

        if (recipe instanceof SizedFluidIngredient sizedF) {
            return sizedF.amount();
        }
        if (recipe instanceof Optional<?> optFluid && optFluid.isPresent()) {
            if (optFluid.get() instanceof SizedFluidIngredient sizedFO)
                return sizedFO.amount();
        }
        // intValue truncates, so 200.7 gives 200.
        if (recipe instanceof Double doub) {
            return doub.intValue();
        }
        // Anything else, including an empty Optional, counts as 0.
        return 0;
    }
}
