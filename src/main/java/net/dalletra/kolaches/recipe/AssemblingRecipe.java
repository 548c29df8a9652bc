/*
 * Holds one assembling recipe as immutable data: a required dough and first filling, up to two
 * optional fillings, a duration and an output stack. The nested Serializer's map codec builds
 * instances from recipe data, and the same codec is reused for network sync. getType and
 * getSerializer tie each instance to its entries in KolachesModRecipeTypes. The Recipe matching
 * and result hooks yield nothing, so the components are exposed directly, by field name through
 * getItemStackResult and getDoubleResult, and can be tested against given stacks with
 * RecipeUtils.validate.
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

public record AssemblingRecipe(SizedIngredient doughItemInput, SizedIngredient filling_1ItemInput, Optional<SizedIngredient> filling_2ItemInput, Optional<SizedIngredient> filling_3ItemInput, double durationNumberOutput, ItemStack outputItemOutput) implements Recipe<RecipeInput> {
    @Override
    public boolean matches(@NotNull RecipeInput inv, @NotNull Level world) {
        // Returns false for every input, so matching through the Recipe interface never picks this
        // recipe and its components are left for direct checks.
        return false;
    }

    @NotNull
    @Override
    public ItemStack assemble(@NotNull RecipeInput inv, @NotNull HolderLookup.Provider registryAccess) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Any grid with at least one slot fits: a 1x1 grid gives 1 and passes, while a 0-wide grid
        // gives 0 and fails.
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
        return KolachesModRecipeTypes.ASSEMBLING_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer() {
        return KolachesModRecipeTypes.ASSEMBLING_SERIALIZER.get();
    }

    @NotNull
    public ItemStack getItemStackResult(String ioName) {
        // Looks up a stack result by its data field name: "output" returns the stored stack, and
        // any other name, input names such as "dough" included, returns ItemStack.EMPTY.
        return switch (ioName) {
        
            case "output" -> outputItemOutput;
        
            default -> ItemStack.EMPTY;
        }
        ;
    }

    @NotNull
    public double getDoubleResult(String ioName) {
        // Only "duration" is known, and it holds 200.0 when the data left it out; any other name
        // yields 0.
        return switch (ioName) {
        
            case "duration" -> durationNumberOutput;
        
            default -> 0;
        }
        ;
    }

    public static class Serializer implements RecipeSerializer<AssemblingRecipe> {
        /**
         * Fields are listed in the record's component order because apply hands them positionally
         * to the canonical constructor. "filling_2" and "filling_3" decode to Optional.empty when
         * absent, and a missing "duration" becomes 200.0.
         */
        private static final MapCodec<AssemblingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SizedIngredient.FLAT_CODEC.fieldOf("dough").forGetter(AssemblingRecipe::doughItemInput),
            SizedIngredient.FLAT_CODEC.fieldOf("filling_1").forGetter(AssemblingRecipe::filling_1ItemInput),
            SizedIngredient.FLAT_CODEC.optionalFieldOf("filling_2").forGetter(AssemblingRecipe::filling_2ItemInput),
            SizedIngredient.FLAT_CODEC.optionalFieldOf("filling_3").forGetter(AssemblingRecipe::filling_3ItemInput),
            Codec.DOUBLE.optionalFieldOf("duration", 200.0).forGetter(AssemblingRecipe::durationNumberOutput),
            ItemStack.CODEC.fieldOf("output").forGetter(AssemblingRecipe::outputItemOutput)
        ).apply(instance, AssemblingRecipe::new));
        
        @NotNull
        @Override
        public MapCodec<AssemblingRecipe> codec() {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AssemblingRecipe> streamCodec() {
            // Wraps the same codec for packets, so the network form carries the same fields and
            // defaults as the data files.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
