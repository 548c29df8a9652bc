/*
 * Holds one mixing recipe as immutable data: a required base, optional spice and fluid inputs, a
 * duration and an output stack. The nested Serializer's map codec defines the data format and is
 * reused for network sync. getType and getSerializer bind instances to the mixing entries in
 * KolachesModRecipeTypes. With the Recipe matching and result hooks yielding nothing, the output
 * and duration are read by field name, and the inputs can be tested through RecipeUtils.validate,
 * which treats an empty optional as requiring an empty slot.
 */
package net.dalletra.kolaches.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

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

public record MixingRecipe(SizedIngredient baseItemInput, Optional<SizedIngredient> spiceItemInput, Optional<SizedIngredient> fluidItemInput, double durationNumberOutput, ItemStack outputItemOutput) implements Recipe<RecipeInput> {
    @Override
    public boolean matches(@NotNull RecipeInput inv, @NotNull Level world) {
        // Never matches through the Recipe interface; the base, spice and fluid inputs are left
        // for separate checks.
        return false;
    }

    @NotNull
    @Override
    public ItemStack assemble(@NotNull RecipeInput inv, @NotNull HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // True for any grid with one or more slots; 1x2 gives 2 and passes, and a 0-high grid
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
        return KolachesModRecipeTypes.MIXING_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer() {
        return KolachesModRecipeTypes.MIXING_SERIALIZER.get();
    }

    @NotNull
    public ItemStack getItemStackResult(String ioName) {
        // Only "output" yields a stack; any other name returns ItemStack.EMPTY.
        return switch (ioName) {
        
            case "output" -> outputItemOutput;
        
            default -> ItemStack.EMPTY;
        }
        ;
    }

    @NotNull
    public double getDoubleResult(String ioName) {
        // "duration" gives the stored value, or 200.0 if the data omitted it; other names give 0.
        return switch (ioName) {
        
            case "duration" -> durationNumberOutput;
        
            default -> 0;
        }
        ;
    }

    public static class Serializer implements RecipeSerializer<MixingRecipe> {
        /**
         * The order follows the record for the positional constructor. "fluid" is decoded as an
         * item SizedIngredient, not a fluid ingredient, so RecipeUtils.getItemStacks reads it and
         * getFluidStacks returns an empty list for it. Absent "spice" and "fluid" become
         * Optional.empty, and "duration" defaults to 200.0.
         */
        private static final MapCodec<MixingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SizedIngredient.FLAT_CODEC.fieldOf("base").forGetter(MixingRecipe::baseItemInput),
            SizedIngredient.FLAT_CODEC.optionalFieldOf("spice").forGetter(MixingRecipe::spiceItemInput),
            SizedIngredient.FLAT_CODEC.optionalFieldOf("fluid").forGetter(MixingRecipe::fluidItemInput),
            Codec.DOUBLE.optionalFieldOf("duration", 200.0).forGetter(MixingRecipe::durationNumberOutput),
            ItemStack.CODEC.fieldOf("output").forGetter(MixingRecipe::outputItemOutput)
        ).apply(instance, MixingRecipe::new));
        
        @NotNull
        @Override
        public MapCodec<MixingRecipe> codec() {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, MixingRecipe> streamCodec() {
            // Packets reuse the data codec, so the optional fields and the default travel the same
            // way.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
