/*
 * Holds one grinding recipe as immutable data: a sized ingredient, a duration and an output stack.
 * The nested Serializer's single map codec covers both recipe files and, wrapped, network packets.
 * getType and getSerializer resolve to the grinding entries in KolachesModRecipeTypes. Because
 * matching and the Recipe result hooks yield nothing, the output and duration are reached by field
 * name through getItemStackResult and getDoubleResult.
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

public record GrindingRecipe(SizedIngredient ingredientItemInput, double durationNumberOutput, ItemStack outputItemOutput) implements Recipe<RecipeInput> {
    @Override
    public boolean matches(@NotNull RecipeInput inv, @NotNull Level world) {
        // No input ever matches through this method, so the ingredient is meant to be compared on
        // its own rather than via the Recipe interface.
        return false;
    }

    @NotNull
    @Override
    public ItemStack assemble(@NotNull RecipeInput inv, @NotNull HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Needs a grid area of at least one: 3x3 gives 9 and passes, and 0x0 gives 0 and fails.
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
        return KolachesModRecipeTypes.GRINDING_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer() {
        return KolachesModRecipeTypes.GRINDING_SERIALIZER.get();
    }

    @NotNull
    public ItemStack getItemStackResult(String ioName) {
        // The name "output" selects the stored stack, and anything else, including "ingredient",
        // returns ItemStack.EMPTY.
        return switch (ioName) {
        
            case "output" -> outputItemOutput;
        
            default -> ItemStack.EMPTY;
        }
        ;
    }

    @NotNull
    public double getDoubleResult(String ioName) {
        // Returns the duration for "duration" (200.0 if the data left it out) and 0 for any other
        // name.
        return switch (ioName) {
        
            case "duration" -> durationNumberOutput;
        
            default -> 0;
        }
        ;
    }

    public static class Serializer implements RecipeSerializer<GrindingRecipe> {
        /**
         * Entries must stay in record component order for the positional constructor; "ingredient"
         * and "output" are required and "duration" defaults to 200.0.
         */
        private static final MapCodec<GrindingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SizedIngredient.FLAT_CODEC.fieldOf("ingredient").forGetter(GrindingRecipe::ingredientItemInput),
            Codec.DOUBLE.optionalFieldOf("duration", 200.0).forGetter(GrindingRecipe::durationNumberOutput),
            ItemStack.CODEC.fieldOf("output").forGetter(GrindingRecipe::outputItemOutput)
        ).apply(instance, GrindingRecipe::new));
        
        @NotNull
        @Override
        public MapCodec<GrindingRecipe> codec() {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, GrindingRecipe> streamCodec() {
            // Derives the packet codec from the data codec, so both forms share field names and
            // defaults.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
