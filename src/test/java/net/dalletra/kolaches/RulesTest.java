/*
 * Checks the shared rules directly: how RecipeUtils matches a stack against a plain or optional
 * sized ingredient and how it counts one, and the numeral and time formats the tooltips use.
 */
package net.dalletra.kolaches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.dalletra.kolaches.init.KolachesModItems;
import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.procedures.IntegerToRomanNumeralProcedure;
import net.dalletra.kolaches.procedures.SecondsToTimeProcedure;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.server.HostRunner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

import org.junit.jupiter.api.Test;

/** The rules the machines, tooltips and effects rest on. */
class RulesTest {
	private final HostRunner runner = new HostRunner();

	/**
	 * Finds a loaded recipe by its path. orElseThrow fails the test when no recipe has it.
	 */
	private <R extends Recipe<RecipeInput>> R recipe(Supplier<RecipeType<R>> type, String path) {
		return runner.server.getRecipeManager().getAllRecipesFor(type.get()).stream().filter(holder -> holder.id().getPath().equals(path)).findFirst().orElseThrow().value();
	}

	@Test
	void validateMatchesOptionalAndSizedIngredients() {
		Optional<SizedIngredient> noSpice = recipe(KolachesModRecipeTypes.MIXING_TYPE, "dough_from_mixing").spiceItemInput();
		Optional<SizedIngredient> salt = recipe(KolachesModRecipeTypes.MIXING_TYPE, "dough_from_mixing_salted").spiceItemInput();
		SizedIngredient twoWheat = recipe(KolachesModRecipeTypes.GRINDING_TYPE, "flour_from_grinding").ingredientItemInput();
		// An absent optional ingredient accepts only an empty stack, and any item, even salt,
		// fails it.
		assertTrue(RecipeUtils.validate(ItemStack.EMPTY, noSpice));
		assertFalse(RecipeUtils.validate(new ItemStack(KolachesModItems.SPICE_SALT.get()), noSpice));
		// A present optional ingredient needs a stack of its item, so an empty stack fails.
		assertFalse(RecipeUtils.validate(ItemStack.EMPTY, salt));
		assertTrue(RecipeUtils.validate(new ItemStack(KolachesModItems.SPICE_SALT.get()), salt));
		// A sized ingredient needs at least its count of the right item: 1 wheat fails, 2 wheat
		// pass, and 2 sugar fail.
		assertFalse(RecipeUtils.validate(new ItemStack(Items.WHEAT, 1), twoWheat));
		assertTrue(RecipeUtils.validate(new ItemStack(Items.WHEAT, 2), twoWheat));
		assertFalse(RecipeUtils.validate(new ItemStack(Items.SUGAR, 2), twoWheat));
	}

	@Test
	void amountIsTheSizedCountAndNothingForAnAbsentIngredient() {
		SizedIngredient twoWheat = recipe(KolachesModRecipeTypes.GRINDING_TYPE, "flour_from_grinding").ingredientItemInput();
		assertEquals(2, RecipeUtils.amount(twoWheat));
		assertEquals(2, RecipeUtils.amount(Optional.of(twoWheat)));
		// An absent optional ingredient counts as 0.
		assertEquals(0, RecipeUtils.amount(recipe(KolachesModRecipeTypes.MIXING_TYPE, "dough_from_mixing").spiceItemInput()));
	}

	@Test
	void romanNumeralsAtTheirEdges() {
		// Pins the results at 0, 1 and 11 as well as the usual numerals in between.
		assertEquals(List.of("0", "", "II", "IV", "IX", "X", "0"), List.of(0, 1, 2, 4, 9, 10, 11).stream().map(IntegerToRomanNumeralProcedure::execute).toList());
	}

	@Test
	void secondsToTimeAtItsEdges() {
		// The seconds are cut to whole numbers, so 59.9 gives 0:59. Minutes never roll over into
		// hours, so 3600 gives 60:00.
		assertEquals(List.of("0:00", "0:09", "0:59", "1:00", "12:34", "60:00"), List.of(0.0, 9.0, 59.9, 60.0, 754.0, 3600.0).stream().map(SecondsToTimeProcedure::execute).toList());
	}
}
