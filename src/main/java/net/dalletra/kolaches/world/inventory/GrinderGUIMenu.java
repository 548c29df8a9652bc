package net.dalletra.kolaches.world.inventory;

import net.dalletra.kolaches.init.KolachesModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Grinder menu: the input left of the progress arrow, the output right of it.
 */
public class GrinderGUIMenu extends MachineGUIMenu {
	public GrinderGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KolachesModMenus.GRINDER_GUI.get(), id, inv, extraData);
		addInputSlot(0, 56, 35);
		addOutputSlot(1, 116, 35);
		addPlayerInventory(inv);
	}
}
