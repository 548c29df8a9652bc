package net.dalletra.kolaches.world.inventory;

import net.dalletra.kolaches.init.KolachesModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Assembler menu: dough and the three fillings in a 2x2 grid, the fuel above the burn indicator, the
 * output right of the progress arrow.
 */
public class AssemblerGUIMenu extends MachineGUIMenu {
	public AssemblerGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KolachesModMenus.ASSEMBLER_GUI.get(), id, inv, extraData);
		addInputSlot(0, 44, 17);
		addInputSlot(1, 62, 17);
		addInputSlot(2, 44, 35);
		addInputSlot(3, 62, 35);
		addInputSlot(4, 88, 35);
		addOutputSlot(5, 142, 35);
		addPlayerInventory(inv);
	}
}
