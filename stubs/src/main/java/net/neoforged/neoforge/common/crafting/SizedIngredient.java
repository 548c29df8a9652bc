// Stand-in of NeoForge (not the real thing): an ingredient with the count a recipe needs of it.
package net.neoforged.neoforge.common.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public record SizedIngredient(Ingredient ingredient, int count) {
	/**
	 * {"item": "ns:path", "count": n}, count 1 when left out. An unknown item, air or a count
	 * below 1 is an error.
	 */
	public static final Codec<SizedIngredient> FLAT_CODEC = RecordCodecBuilder.<SizedIngredient>create(instance -> instance.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(sized -> sized.getItems()[0].getItem()),
			Codec.INT.optionalFieldOf("count", 1).forGetter(SizedIngredient::count)
	).apply(instance, SizedIngredient::of)).comapFlatMap(sized -> sized.ingredient().isEmpty() ? DataResult.error(() -> "Item must not be minecraft:air")
			: sized.count() < 1 ? DataResult.error(() -> "Count must be positive: " + sized.count()) : DataResult.success(sized), sized -> sized);

	public static SizedIngredient of(ItemLike item, int count) {
		return new SizedIngredient(Ingredient.of(item), count);
	}

	/** The ingredient accepts the stack and the stack holds at least count items. */
	public boolean test(ItemStack stack) {
		return ingredient.test(stack) && stack.getCount() >= count;
	}

	/** The ingredient's stacks, each with this count. */
	public ItemStack[] getItems() {
		ItemStack[] stacks = ingredient.getItems();
		for (ItemStack stack : stacks)
			stack.setCount(count);
		return stacks;
	}
}
