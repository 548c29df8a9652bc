package net.dalletra.kolaches.world.inventory;

import net.dalletra.kolaches.init.KolachesModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The stuffer's menu: filling and spice either side of the plus sign, the output right of the
 * progress arrow. The stuffer's unused slot 2 is not shown.
 */
public class SausageMakerGUIMenu extends MachineGUIMenu {
	public SausageMakerGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KolachesModMenus.SAUSAGE_MAKER_GUI.get(), id, inv, extraData);
		addInputSlot(0, 21, 35);
		addInputSlot(1, 57, 35);
		addOutputSlot(3, 142, 35);
		addPlayerInventory(inv);
	}
}
