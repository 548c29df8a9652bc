/*
 * Declares the mod's six recipe types and their serializers, and attaches both deferred registers
 * to the mod's event bus. The static holder fields add entries to RECIPE_TYPES and
 * RECIPE_SERIALIZER while the class initializes. Later, init hands those registers to the bus, so
 * the game fills the holders during registry loading; until then a holder has no value.
 */
package net.dalletra.kolaches.init;

import java.util.function.Supplier;

import net.dalletra.kolaches.recipe.AssemblingRecipe;
import net.dalletra.kolaches.recipe.CheesemakingRecipe;
import net.dalletra.kolaches.recipe.FoodeffectsRecipe;
import net.dalletra.kolaches.recipe.GrindingRecipe;
import net.dalletra.kolaches.recipe.MixingRecipe;
import net.dalletra.kolaches.recipe.StuffingRecipe;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "kolaches", bus = EventBusSubscriber.Bus.MOD)
public class KolachesModRecipeTypes {
	/**
	 * Both registers must stay declared above the holder fields. Static fields initialize from top
	 * to bottom, and recipeType and recipeSerializer call register on these registers, which would
	 * still be null if they were declared later.
	 */
	public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "kolaches");
	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "kolaches");

	@SubscribeEvent
	public static void init(FMLConstructModEvent event) {
		// Looks up this mod's own container to get its bus; the get on the Optional throws if no
		// mod with this id is loaded.
		IEventBus bus = ModList.get().getModContainerById("kolaches").get().getEventBus();
		// enqueueWork defers both registrations to run later on the main thread, outside the
		// parallel dispatch of the construct event.
		event.enqueueWork(() -> {
			RECIPE_TYPES.register(bus);
			RECIPE_SERIALIZER.register(bus);
		});
	}

	public static final Supplier<RecipeType<FoodeffectsRecipe>> FOODEFFECTS_TYPE = recipeType("foodeffects");
	public static final Supplier<RecipeType<GrindingRecipe>> GRINDING_TYPE = recipeType("grinding");
	public static final Supplier<RecipeType<CheesemakingRecipe>> CHEESEMAKING_TYPE = recipeType("cheesemaking");
	public static final Supplier<RecipeType<MixingRecipe>> MIXING_TYPE = recipeType("mixing");
	public static final Supplier<RecipeType<StuffingRecipe>> STUFFING_TYPE = recipeType("stuffing");
	public static final Supplier<RecipeType<AssemblingRecipe>> ASSEMBLING_TYPE = recipeType("assembling");

	private static <T extends Recipe<?>> DeferredHolder<RecipeType<?>, RecipeType<T>> recipeType(String registryName) {
		// The anonymous type has no behavior of its own; overriding toString makes it print as its
		// registry path, such as grinding, instead of an object hash.
		return RECIPE_TYPES.register(registryName, () -> new RecipeType<T>() {
			@Override
			public String toString() {
				return registryName;
			}
		});
	}

	/**
	 * Serializer names repeat the type names. They live in a different registry, so
	 * kolaches:grinding can name both a type and a serializer without a clash.
	 */
	public static final Supplier<RecipeSerializer<FoodeffectsRecipe>> FOODEFFECTS_SERIALIZER = recipeSerializer("foodeffects", FoodeffectsRecipe.Serializer::new);
	public static final Supplier<RecipeSerializer<GrindingRecipe>> GRINDING_SERIALIZER = recipeSerializer("grinding", GrindingRecipe.Serializer::new);
	public static final Supplier<RecipeSerializer<CheesemakingRecipe>> CHEESEMAKING_SERIALIZER = recipeSerializer("cheesemaking", CheesemakingRecipe.Serializer::new);
	public static final Supplier<RecipeSerializer<MixingRecipe>> MIXING_SERIALIZER = recipeSerializer("mixing", MixingRecipe.Serializer::new);
	public static final Supplier<RecipeSerializer<StuffingRecipe>> STUFFING_SERIALIZER = recipeSerializer("stuffing", StuffingRecipe.Serializer::new);
	public static final Supplier<RecipeSerializer<AssemblingRecipe>> ASSEMBLING_SERIALIZER = recipeSerializer("assembling", AssemblingRecipe.Serializer::new);

	private static <T extends Recipe<?>> DeferredHolder<RecipeSerializer<?>, RecipeSerializer<T>> recipeSerializer(String name, Supplier<RecipeSerializer<T>> serializer) {
		return RECIPE_SERIALIZER.register(name, serializer);
	}
}
