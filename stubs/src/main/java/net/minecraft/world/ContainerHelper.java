// Stand-in of Minecraft 1.21.1 (not the real thing): writes a container's stacks into a tag and reads them back.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	/** Under "Items", each stack that is not empty keyed by its slot number. */
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		CompoundTag saved = new CompoundTag();
		for (int slot = 0; slot < items.size(); slot++) {
			if (!items.get(slot).isEmpty())
				saved.put(String.valueOf(slot), items.get(slot).save(registries));
		}
		tag.put("Items", saved);
		return tag;
	}

	/** Sets each slot that the tag holds a stack for; the others are left as they are. */
	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		CompoundTag saved = tag.getCompound("Items");
		for (int slot = 0; slot < items.size(); slot++) {
			if (saved.contains(String.valueOf(slot)))
				items.set(slot, ItemStack.parseOptional(registries, saved.getCompound(String.valueOf(slot))));
		}
	}
}
