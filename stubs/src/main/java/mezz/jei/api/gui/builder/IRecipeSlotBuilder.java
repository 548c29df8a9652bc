// Stand-in of JEI (not the real thing): fills one recipe slot with ingredients.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
	<I> IRecipeSlotBuilder addIngredients(IIngredientType<I> ingredientType, List<I> ingredients);

	IRecipeSlotBuilder addItemStack(ItemStack itemStack);
}
