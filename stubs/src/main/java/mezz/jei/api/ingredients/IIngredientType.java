// Stand-in of JEI (not the real thing): the kind of an ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
