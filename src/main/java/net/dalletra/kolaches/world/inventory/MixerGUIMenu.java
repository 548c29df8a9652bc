package net.dalletra.kolaches.world.inventory;

import net.dalletra.kolaches.init.KolachesModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Mixer menu: base, spice and fluid in a row joined by the plus signs, the output right of the
 * progress arrow.
 */
public class MixerGUIMenu extends MachineGUIMenu {
	public MixerGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KolachesModMenus.MIXER_GUI.get(), id, inv, extraData);
		addInputSlot(0, 8, 35);
		addInputSlot(1, 44, 35);
		addInputSlot(2, 80, 35);
		addOutputSlot(3, 142, 35);
		addPlayerInventory(inv);
	}
}
