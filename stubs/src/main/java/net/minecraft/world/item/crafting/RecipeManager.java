// Stand-in of Minecraft 1.21.1 (not the real thing): the loaded recipes, filled by the host after loading the data.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RecipeManager {
	private List<RecipeHolder<?>> recipes = List.of();

	/** Replaces every recipe; they are kept in id order. */
	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		List<RecipeHolder<?>> sorted = new ArrayList<>();
		recipes.forEach(sorted::add);
		sorted.sort(Comparator.comparing(RecipeHolder::id));
		this.recipes = List.copyOf(sorted);
	}

	/** The recipes whose getType() is this type, in id order. */
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		List<RecipeHolder<T>> found = new ArrayList<>();
		for (RecipeHolder<?> holder : recipes) {
			if (holder.value().getType() == type)
				found.add((RecipeHolder<T>) holder);
		}
		return found;
	}
}
