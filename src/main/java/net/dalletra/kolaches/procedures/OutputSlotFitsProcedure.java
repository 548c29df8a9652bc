package net.dalletra.kolaches.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * True when the slot can take the whole stack: it is empty, or it holds the same item with the
 * same components and room for the stack within the item's stack size. The machines finish a
 * craft only then, so they wait rather than destroy what the slot holds or lose their output.
 */
public class OutputSlotFitsProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, int slot, ItemStack stack) {
		ItemStack held = ItemStack.EMPTY;
		if (world instanceof ILevelExtension extension) {
			IItemHandler itemHandler = extension.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
			if (itemHandler != null)
				held = itemHandler.getStackInSlot(slot);
		}
		return held.isEmpty() || ItemStack.isSameItemSameComponents(held, stack) && held.getCount() + stack.getCount() <= held.getMaxStackSize();
	}
}
