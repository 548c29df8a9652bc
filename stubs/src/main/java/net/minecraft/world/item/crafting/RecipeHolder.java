// Stand-in of Minecraft 1.21.1 (not the real thing): a loaded recipe with its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeHolder<R extends Recipe<?>>(ResourceLocation id, R value) {
}
