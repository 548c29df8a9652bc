// Stand-in of NeoForge (not the real thing): item slots reached from outside a block.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	/** The stack in the slot itself, not a copy. */
	ItemStack getStackInSlot(int slot);

	/** Puts what fits into the slot and returns what is left over. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
