package net.dalletra.kolaches.world.inventory;

import net.dalletra.kolaches.init.KolachesModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Cheese maker menu: the ingredient left of the progress arrow, the output right of it and the empty
 * buckets below the output.
 */
public class CheeseMakerGUIMenu extends MachineGUIMenu {
	public CheeseMakerGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KolachesModMenus.CHEESE_MAKER_GUI.get(), id, inv, extraData);
		addInputSlot(0, 56, 35);
		addOutputSlot(1, 116, 35);
		addOutputSlot(2, 116, 56);
		addPlayerInventory(inv);
	}
}
