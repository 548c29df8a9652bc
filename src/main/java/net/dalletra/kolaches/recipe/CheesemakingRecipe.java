/*
 * Holds one cheesemaking recipe as immutable data: a single sized ingredient, a duration and an
 * output stack. The nested Serializer defines the data format with one map codec and reuses that
 * codec for network sync. getType and getSerializer link instances to their KolachesModRecipeTypes
 * entries. The Recipe matching and result hooks yield nothing, so the output and duration are read
 * by field name through getItemStackResult and getDoubleResult.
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

public record CheesemakingRecipe(SizedIngredient ingredientItemInput, double durationNumberOutput, ItemStack outputItemOutput) implements Recipe<RecipeInput> {
    @Override
    public boolean matches(@NotNull RecipeInput inv, @NotNull Level world) {
        // Every input is rejected here, so Recipe-interface matching never selects this recipe and
        // the ingredient must be checked on its own.
        return false;
    }

    @NotNull
    @Override
    public ItemStack assemble(@NotNull RecipeInput inv, @NotNull HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Fits any grid with at least one slot; for example 2x3 gives 6 and passes, and 0x5 gives
        // 0 and fails.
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
        return KolachesModRecipeTypes.CHEESEMAKING_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer() {
        return KolachesModRecipeTypes.CHEESEMAKING_SERIALIZER.get();
    }

    @NotNull
    public ItemStack getItemStackResult(String ioName) {
        // "output" maps to the stored stack; every other name falls back to ItemStack.EMPTY.
        return switch (ioName) {
        
            case "output" -> outputItemOutput;
        
            default -> ItemStack.EMPTY;
        }
        ;
    }

    @NotNull
    public double getDoubleResult(String ioName) {
        // "duration" returns the stored value, 200.0 when the data omitted it, and unknown names
        // return 0.
        return switch (ioName) {
        
            case "duration" -> durationNumberOutput;
        
            default -> 0;
        }
        ;
    }

    public static class Serializer implements RecipeSerializer<CheesemakingRecipe> {
        /**
         * The codec field order matches the record components, as the constructor reference takes
         * them positionally; only "duration" may be missing, and it then defaults to 200.0.
         */
        private static final MapCodec<CheesemakingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SizedIngredient.FLAT_CODEC.fieldOf("ingredient").forGetter(CheesemakingRecipe::ingredientItemInput),
            Codec.DOUBLE.optionalFieldOf("duration", 200.0).forGetter(CheesemakingRecipe::durationNumberOutput),
            ItemStack.CODEC.fieldOf("output").forGetter(CheesemakingRecipe::outputItemOutput)
        ).apply(instance, CheesemakingRecipe::new));
        
        @NotNull
        @Override
        public MapCodec<CheesemakingRecipe> codec() {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, CheesemakingRecipe> streamCodec() {
            // Reuses the data codec, so packets and recipe files stay in step when a field is
            // added or renamed.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
