// Stand-in of JEI (not the real thing): adds the items that make a category's recipes.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.level.ItemLike;

public interface IRecipeCatalystRegistration {
	void addRecipeCatalysts(RecipeType<?> recipeType, ItemLike... ingredients);
}
