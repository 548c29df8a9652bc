/*
 * Gives an entity a status effect after it finishes using an item, looked up from data-driven
 * food-effect recipes. When use starts, the item's registry id is saved in the entity's persistent
 * data under "eating". When use finishes, execute reads that id back, builds a one-item stack from
 * it and, if the config flag is on and a foodeffects recipe matches, takes the effect id, duration
 * and level from the first matching recipe. It then runs an effect command on the server. The
 * "eating" key is the only state shared between the two events, so the stored id is the one from
 * the most recent Start.
 */
package net.dalletra.kolaches.procedures;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.annotation.Nullable;

import net.dalletra.kolaches.configuration.ConfigurationConfiguration;
import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.FoodeffectsRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber
public class ApplyFoodEffectsProcedure {
	/**
	 * Start fires for any item with a use duration, not only food, so drawing a bow or raising a
	 * shield also overwrites the stored id.
	 */
	@SubscribeEvent
	public static void onUseItemStart(LivingEntityUseItemEvent.Start event) {
		// Finish reads this id back to find the food's effect recipe.
		if (event.getEntity() != null) {
			event.getEntity().getPersistentData().putString("eating", BuiltInRegistries.ITEM.getKey(event.getItem().getItem()).toString());
		}
	}

	/**
	 * Finish fires only when use runs its full duration; an interrupted use leaves the stored id
	 * in place until the next Start overwrites it.
	 */
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	/**
	 * Runs the same lookup without an event, using whatever id the entity's "eating" key last
	 * held.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String effect = "";
		double duration = 0;
		double level = 0;
		// With the config flag off, nothing is read and no command runs.
		if ((ConfigurationConfiguration.FOOD_EFFECTS.get())) {
			// Each lookup lowercases the stored id with an English locale, parses it and scans the
			// recipe list again, stopping at the first recipe whose input validates against the
			// rebuilt stack. This check only decides whether the three reads below run.
			if (new Object() {
				boolean isRecipeValid(ItemStack foodItemInput) {
					boolean recipeValid = false;
					boolean recipeInputNotConsumed = true;
					for (FoodeffectsRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
						boolean _itemMatch = RecipeUtils.validate(foodItemInput, recipe.foodItemInput());
						if (_itemMatch) { // all inputs match
							recipeValid = true;
							if (recipeInputNotConsumed) {
								recipeInputNotConsumed = false;
							}
							break;
						}
					}
					return recipeValid;
				}
			}.isRecipeValid(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((entity.getPersistentData().getString("eating")).toLowerCase(Locale.ENGLISH))))) == true) {
				// Reads the "effect" string of the first matching recipe, which goes into the
				// command unchanged as the effect argument.
				effect = new Object() {
					String getResult(ItemStack foodItemInput) {
						String result = "";
						boolean recipeInputNotConsumed = true;
						for (FoodeffectsRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
							boolean _itemMatch = RecipeUtils.validate(foodItemInput, recipe.foodItemInput());
							if (_itemMatch) { // all inputs match
								result = recipe.getStringResult("effect");
								if (recipeInputNotConsumed) {
									recipeInputNotConsumed = false;
								}
								break;
							}
						}
						return result;
					}
				}.getResult(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((entity.getPersistentData().getString("eating")).toLowerCase(Locale.ENGLISH)))));
				// Duration and level come from the same first matching recipe as the effect,
				// because every scan walks the recipes in the same order.
				duration = new Object() {
					double getResult(ItemStack foodItemInput) {
						double result = 0;
						boolean recipeInputNotConsumed = true;
						for (FoodeffectsRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
							boolean _itemMatch = RecipeUtils.validate(foodItemInput, recipe.foodItemInput());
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
				}.getResult(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((entity.getPersistentData().getString("eating")).toLowerCase(Locale.ENGLISH)))));
				level = new Object() {
					double getResult(ItemStack foodItemInput) {
						double result = 0;
						boolean recipeInputNotConsumed = true;
						for (FoodeffectsRecipe recipe : RecipeUtils.getRecipes(world, KolachesModRecipeTypes.FOODEFFECTS_TYPE.get())) {
							boolean _itemMatch = RecipeUtils.validate(foodItemInput, recipe.foodItemInput());
							if (_itemMatch) { // all inputs match
								result = recipe.getDoubleResult("level");
								if (recipeInputNotConsumed) {
									recipeInputNotConsumed = false;
								}
								break;
							}
						}
						return result;
					}
				}.getResult(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((entity.getPersistentData().getString("eating")).toLowerCase(Locale.ENGLISH)))));
				// The command runs only on the server, with permission level 4 and the entity as
				// the source, so @s resolves to it. The number formats drop fractions with
				// DecimalFormat's half-even rounding: duration 600 and level 1 with effect
				// minecraft:speed give "effect give @s minecraft:speed 600 1", and a duration of
				// 12.5 becomes "12". The effect command reads the duration in seconds and treats
				// level 1 as the second tier.
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					// @s targets the command source entity, so the entity's name never becomes part of the command text
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"effect give @s " + effect + " " + new DecimalFormat("####").format(duration) + " " + new DecimalFormat("#").format(level));
				}
			}
		}
	}
}
