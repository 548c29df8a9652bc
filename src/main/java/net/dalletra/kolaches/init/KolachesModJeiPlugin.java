/*
 * Exposes the mod's six machine recipe kinds to the JEI recipe viewer. JEI finds the class through
 * the annotation, then calls registerCategories, registerRecipes and registerRecipeCatalysts in
 * that order. The first creates each category once and stores it in a static field. The later two
 * read those same fields to get each category's recipe type and catalyst items. The recipes
 * themselves come from the recipe manager of the client's loaded level, through getRecipes.
 */
package net.dalletra.kolaches.init;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.dalletra.kolaches.integration.jei.AssemblingJeiCategory;
import net.dalletra.kolaches.integration.jei.CheesemakingJeiCategory;
import net.dalletra.kolaches.integration.jei.FoodeffectsJeiCategory;
import net.dalletra.kolaches.integration.jei.GrindingJeiCategory;
import net.dalletra.kolaches.integration.jei.MixingJeiCategory;
import net.dalletra.kolaches.integration.jei.StuffingJeiCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

@JeiPlugin
public class KolachesModJeiPlugin implements IModPlugin {
	/**
	 * Each field is null until registerCategories runs, and registerRecipes and
	 * registerRecipeCatalysts dereference them, so calling either of those first would throw a
	 * NullPointerException.
	 */
	public static FoodeffectsJeiCategory FOODEFFECTS_JEI_CATEGORY;
	public static GrindingJeiCategory GRINDING_JEI_CATEGORY;
	public static CheesemakingJeiCategory CHEESEMAKING_JEI_CATEGORY;
	public static MixingJeiCategory MIXING_JEI_CATEGORY;
	public static StuffingJeiCategory STUFFING_JEI_CATEGORY;
	public static AssemblingJeiCategory ASSEMBLING_JEI_CATEGORY;

	@Override
	public ResourceLocation getPluginUid() {
		// Identifies this plugin to JEI; the namespace matches the mod id that the registries use.
		return ResourceLocation.fromNamespaceAndPath("kolaches", "jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
		// The assignment inside the call both stores the instance in its field and passes it to
		// JEI, so the registered category and the one read later are the same object.
		registration.addRecipeCategories(FOODEFFECTS_JEI_CATEGORY = new FoodeffectsJeiCategory(helper));
		registration.addRecipeCategories(GRINDING_JEI_CATEGORY = new GrindingJeiCategory(helper));
		registration.addRecipeCategories(CHEESEMAKING_JEI_CATEGORY = new CheesemakingJeiCategory(helper));
		registration.addRecipeCategories(MIXING_JEI_CATEGORY = new MixingJeiCategory(helper));
		registration.addRecipeCategories(STUFFING_JEI_CATEGORY = new StuffingJeiCategory(helper));
		registration.addRecipeCategories(ASSEMBLING_JEI_CATEGORY = new AssemblingJeiCategory(helper));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Each category is paired with the recipe type of the same name from
		// KolachesModRecipeTypes, so swapping two types here would show one machine's recipes
		// under another machine's category.
		registration.addRecipes(FOODEFFECTS_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.FOODEFFECTS_TYPE.get()));
		registration.addRecipes(GRINDING_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.GRINDING_TYPE.get()));
		registration.addRecipes(CHEESEMAKING_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.CHEESEMAKING_TYPE.get()));
		registration.addRecipes(MIXING_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.MIXING_TYPE.get()));
		registration.addRecipes(STUFFING_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.STUFFING_TYPE.get()));
		registration.addRecipes(ASSEMBLING_JEI_CATEGORY.getRecipeType(), getRecipes(KolachesModRecipeTypes.ASSEMBLING_TYPE.get()));
	}

	/**
	 * Collects every recipe of the given type that the client world knows. With no level loaded,
	 * as before a world is joined, it returns an empty mutable list, so the category shows no
	 * recipes instead of failing.
	 */
	private static <I extends RecipeInput, R extends Recipe<I>> List<RecipeHolder<R>> getRecipes(RecipeType<R> recipeType) {
		Level world = Minecraft.getInstance().level;
		if (world != null) {
			return world.getRecipeManager().getAllRecipesFor(recipeType);
		}
		return new ArrayList<>();
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Catalysts are the items JEI shows as where a category's recipes are made, and each
		// category supplies its own list.
		registration.addRecipeCatalysts(FOODEFFECTS_JEI_CATEGORY.getRecipeType(), FOODEFFECTS_JEI_CATEGORY.getCatalysts());
		registration.addRecipeCatalysts(GRINDING_JEI_CATEGORY.getRecipeType(), GRINDING_JEI_CATEGORY.getCatalysts());
		registration.addRecipeCatalysts(CHEESEMAKING_JEI_CATEGORY.getRecipeType(), CHEESEMAKING_JEI_CATEGORY.getCatalysts());
		registration.addRecipeCatalysts(MIXING_JEI_CATEGORY.getRecipeType(), MIXING_JEI_CATEGORY.getCatalysts());
		registration.addRecipeCatalysts(STUFFING_JEI_CATEGORY.getRecipeType(), STUFFING_JEI_CATEGORY.getCatalysts());
		registration.addRecipeCatalysts(ASSEMBLING_JEI_CATEGORY.getRecipeType(), ASSEMBLING_JEI_CATEGORY.getCatalysts());
	}

	@Override
	public void registerGuiHandlers(IGuiHandlerRegistration registration) {

	}
}
