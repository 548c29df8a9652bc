/*
 * Adds a blue line to an item's client tooltip describing the food effect that a food-effects
 * recipe assigns to that item. The tooltip event handler passes the client level, the hovered
 * stack and the tooltip list to the private execute, and the public overload calls it with no
 * event. That method first checks that some recipe accepts the item and that the FOOD_EFFECTS
 * option is on. It then scans the recipes three more times, once each for the effect id, duration
 * and level, and inserts the finished line into the list.
 */
package net.dalletra.kolaches.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.dalletra.kolaches.configuration.ConfigurationConfiguration;
import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.FoodeffectsRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EffectsTooltipsProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		// Recipes are read from the client's current level, so the tooltip shows whatever
		// food-effects recipes that level holds.
		execute(event, Minecraft.getInstance().level, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers that have no event; it passes null, and the body never reads the
	 * event.
	 */
	public static void execute(LevelAccessor world, ItemStack itemstack, List<Component> tooltip) {
		execute(null, world, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, ItemStack itemstack, List<Component> tooltip) {
		// A null tooltip list ends the call before any recipe scan.
		if (tooltip == null)
			return;
		// These defaults are never shown: the line is only built inside the branch where a recipe
		// matched.
		String effect = "";
		double duration = 0;
		double level = 0;
		// Only the item test decides a match. Each lookup
		// below rescans the recipes and takes the first match, so when several recipes accept the
		// same item, every value comes from that first one. Nothing is added unless the
		// FOOD_EFFECTS option is on.
		if (new Object() {
			boolean isRecipeValid(ItemStack foodItemInput) {
				boolean recipeInputNotConsumed = true;
				boolean recipe_internalvar = false;
    		    for (FoodeffectsRecipe foodeffectsrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
    		        boolean itemMatch = RecipeUtils.validate(foodItemInput, foodeffectsrecipe_foreachvar.foodItemInput());
					if (!itemMatch) continue;
    			    recipe_internalvar = true;
					if (recipeInputNotConsumed) recipeInputNotConsumed = false;
    			    break;
    		    }
				return recipe_internalvar;
			}
		}.isRecipeValid(itemstack) && ConfigurationConfiguration.FOOD_EFFECTS.get()) {
			// The effect id becomes a translation key by prefixing "effect." and replacing every
			// colon, so "minecraft:speed" becomes "effect.minecraft.speed". getString then
			// resolves it to the display name.
			effect = Component.translatable("effect." + new Object() {
				String getResult(ItemStack foodItemInput) {
					boolean recipeInputNotConsumed = true;
					String result_internalvar = "";
	                for (FoodeffectsRecipe foodeffectsrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
	                    boolean itemMatch = RecipeUtils.validate(foodItemInput, foodeffectsrecipe_foreachvar.foodItemInput());
						if (!itemMatch) continue;
						result_internalvar = foodeffectsrecipe_foreachvar.getStringResult("effect");
						if (recipeInputNotConsumed) recipeInputNotConsumed = false;
						break;
	                }
					return result_internalvar;
				}
			}.getResult(itemstack).replaceAll(":", ".")).getString();
			duration = new Object() {
				double getResult(ItemStack foodItemInput) {
					boolean recipeInputNotConsumed = true;
					double result_internalvar = 0;
	                for (FoodeffectsRecipe foodeffectsrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
	                    boolean itemMatch = RecipeUtils.validate(foodItemInput, foodeffectsrecipe_foreachvar.foodItemInput());
						if (!itemMatch) continue;
						result_internalvar = foodeffectsrecipe_foreachvar.getDoubleResult("duration");
						if (recipeInputNotConsumed) recipeInputNotConsumed = false;
						break;
	                }
					return result_internalvar;
				}
			}.getResult(itemstack);
			level = new Object() {
				double getResult(ItemStack foodItemInput) {
					boolean recipeInputNotConsumed = true;
					double result_internalvar = 0;
	                for (FoodeffectsRecipe foodeffectsrecipe_foreachvar : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
	                    boolean itemMatch = RecipeUtils.validate(foodItemInput, foodeffectsrecipe_foreachvar.foodItemInput());
						if (!itemMatch) continue;
						result_internalvar = foodeffectsrecipe_foreachvar.getDoubleResult("level");
						if (recipeInputNotConsumed) recipeInputNotConsumed = false;
						break;
	                }
					return result_internalvar;
				}
			}.getResult(itemstack) + 1;
			// Index 1 puts the line directly under the first existing line, so the list must
			// already hold one. "§9" colours the line blue and "§r" resets the format. When the
			// numeral is empty, the doubled space after the effect name collapses to one.
			tooltip.add(1, Component.literal(("§9" + effect + " " + IntegerToRomanNumeralProcedure.execute(level) + " (" + SecondsToTimeProcedure.execute(duration) + ")§r").replaceAll("  ", " ")));
		}
	}
}
