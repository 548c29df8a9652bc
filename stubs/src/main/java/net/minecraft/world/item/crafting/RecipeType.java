// Stand-in of Minecraft 1.21.1 (not the real thing): the kind of a recipe, compared by identity.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
