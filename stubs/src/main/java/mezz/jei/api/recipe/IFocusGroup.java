// Stand-in of JEI (not the real thing): what the player looked up (nothing the mod reads).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
