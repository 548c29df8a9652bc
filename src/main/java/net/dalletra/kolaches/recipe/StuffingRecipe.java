/*
 * A data-only recipe for a stuffing step that holds a sized filling ingredient, an optional sized
 * spice ingredient, a duration and an output stack. The nested serializer's codec reads it from
 * data files and syncs it to clients. It never matches or assembles through the standard recipe
 * path; instead its values are read by name through getItemStackResult and getDoubleResult, which
 * return empty or zero for unknown names.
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

public record StuffingRecipe(SizedIngredient fillingItemInput,
                             Optional<SizedIngredient> spiceItemInput,
                             double durationNumberOutput,
                             ItemStack outputItemOutput
) implements Recipe<RecipeInput>
{
    @NotNull
    @Override
    public RecipeType<?> getType()
    {
        return KolachesModRecipeTypes.STUFFING_TYPE.get();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> getSerializer()
    {
        return KolachesModRecipeTypes.STUFFING_SERIALIZER.get();
    }

    @NotNull
    public ItemStack getItemStackResult(String ioName)
    {
        // Only the key "output" is recognised; any other name gives ItemStack.EMPTY, and ioName
        // must not be null since equals is called on it.
        if (ioName.equals("output")) { return this.outputItemOutput; }

        return ItemStack.EMPTY;
    }

    @NotNull
    public double getDoubleResult(String ioName)
    {
        // Only "duration" is recognised; any other name gives 0, so a caller can't tell an unknown
        // name from a stored duration of 0.
        if (ioName.equals("duration")) { return this.durationNumberOutput; }

        return 0;
    }

    /**
     * Always false, so lookups that rely on matches never select this recipe.
     */
    public boolean matches(@NotNull RecipeInput recipeInput, @NotNull Level level) { return false; }

    /**
     * Any grid with at least one slot passes, e.g. 1x1 gives 1 >= 1.
     */
    public boolean canCraftInDimensions(int width, int height) { return width * height >= 1; }

    @NotNull
    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider)
    {
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack assemble(@NotNull RecipeInput recipeInput, @NotNull HolderLookup.Provider provider)
    {
        return ItemStack.EMPTY;
    }

    public static class Serializer implements RecipeSerializer<StuffingRecipe>
    {
        /**
         * Field order in group must follow the record constructor order; an absent "spice" becomes
         * Optional.empty(), and an omitted "duration" becomes 200.0.
         */
        private static final MapCodec<StuffingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group
                (
                        SizedIngredient.FLAT_CODEC.fieldOf("filling").forGetter(recipe -> recipe.fillingItemInput),
                        SizedIngredient.FLAT_CODEC.optionalFieldOf("spice").forGetter(recipe -> recipe.spiceItemInput),
                        Codec.DOUBLE.optionalFieldOf("duration", 200D).forGetter(recipe -> recipe.durationNumberOutput),
                        ItemStack.CODEC.fieldOf("output").forGetter(recipe -> recipe.outputItemOutput)
                ).apply(instance, StuffingRecipe::new));

        @NotNull
        @Override
        public MapCodec<StuffingRecipe> codec()
        {
            return CODEC;
        }

        @NotNull
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, StuffingRecipe> streamCodec()
        {
            // Network sync reuses the map codec's format, with registry access for encoding item
            // stacks.
            return ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
        }
    }
}
