/*
 * Maps a food ingredient to an effect given as text, with a duration and a level, as immutable
 * recipe data. The nested Serializer reads and writes these four fields through one map codec,
 * which also backs network sync. getType and getSerializer point back to KolachesModRecipeTypes.
 * No item is produced: the Recipe result hooks return EMPTY, and the values are read by field name
 * through getDoubleResult and getStringResult.
 */
package net.dalletra.kolaches.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

import org.jetbrains.annotations.NotNull;

public record FoodeffectsRecipe(SizedIngredient foodItemInput, String effectTextOutput, double durationNumberOutput, double levelNumberOutput) implements Recipe<RecipeInput> {
    @Override
    public boolean matches(@NotNull RecipeInput inv, @NotNull Level world) {
        // Always false, so this recipe is never found through Recipe-interface matching and the
        // food ingredient has to be tested separately.
        return false;
    }

    @NotNull
    @Override
    public ItemStack assemble(@NotNull RecipeInput inv, @NotNull HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Accepts any grid whose area is at least one slot, so 1x1 passes and any zero dimension
        // fails.
        return width * height >= 1;
    }

    @NotNull
    @Override
    public ItemStack getResultItem(HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @NotNull
    @Override
    public RecipeType<?> getType() {
        return KolachesModRecipeTypes.FOODEFFECTS_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer() {
        return KolachesModRecipeTypes.FOODEFFECTS_SERIALIZER.get();
    }

    @NotNull
    public double getDoubleResult(String ioName) {
        // Serves both numeric fields by name: "duration" defaults to 60.0 and "level" to 0.0 when
        // absent in the data, and any other name gives 0.
        return switch (ioName) {
        
            case "duration" -> durationNumberOutput;
        
            case "level" -> levelNumberOutput;
        
            default -> 0;
        }
        ;
    }

    @NotNull
    public String getStringResult(String ioName) {
        // "effect" returns the stored text exactly as decoded; no lookup of the effect is done
        // here, and unknown names give "".
        return switch (ioName) {
        
            case "effect" -> effectTextOutput;
        
            default -> "";
        }
        ;
    }

    public static class Serializer implements RecipeSerializer<FoodeffectsRecipe> {
        /**
         * The order follows the record components for the positional constructor. "effect" is
         * required, so data without it fails to decode, while "duration" and "level" fall back to
         * 60.0 and 0.0.
         */
        private static final MapCodec<FoodeffectsRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SizedIngredient.FLAT_CODEC.fieldOf("food").forGetter(FoodeffectsRecipe::foodItemInput),
            Codec.STRING.fieldOf("effect").forGetter(FoodeffectsRecipe::effectTextOutput),
            Codec.DOUBLE.optionalFieldOf("duration", 60.0).forGetter(FoodeffectsRecipe::durationNumberOutput),
            Codec.DOUBLE.optionalFieldOf("level", 0.0).forGetter(FoodeffectsRecipe::levelNumberOutput)
        ).apply(instance, FoodeffectsRecipe::new));
        
        @NotNull
        @Override
        public MapCodec<FoodeffectsRecipe> codec() {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, FoodeffectsRecipe> streamCodec() {
            // The same codec is used for the network form, so the defaults above also apply to
            // synced recipes.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
