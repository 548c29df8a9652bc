// Stand-in of JEI (not the real thing): view of a recipe's laid-out slots (nothing the mod reads).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
