// Stand-in of Minecraft 1.21.1 (not the real thing): accepts a stack of any of its items.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	/** Air is left out, so Ingredient.of(Items.AIR) is empty. */
	public static Ingredient of(ItemLike... items) {
		List<Item> kept = new ArrayList<>();
		for (ItemLike item : items) {
			if (!new ItemStack(item).isEmpty())
				kept.add(item.asItem());
		}
		return new Ingredient(List.copyOf(kept));
	}

	/** An empty ingredient accepts only an empty stack; otherwise the stack's item must be listed. */
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null)
			return false;
		if (isEmpty())
			return stack.isEmpty();
		return !stack.isEmpty() && items.contains(stack.getItem());
	}

	/** A fresh stack of one for each item. */
	public ItemStack[] getItems() {
		return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
