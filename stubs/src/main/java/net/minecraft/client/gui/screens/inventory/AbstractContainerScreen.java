// Stand-in of Minecraft 1.21.1 (not the real thing): a centred container screen drawing background, slot items, labels and tooltips.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected final T menu;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void init() {
		this.leftPos = (this.width - this.imageWidth) / 2;
		this.topPos = (this.height - this.imageHeight) / 2;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.renderBg(guiGraphics, partialTick, mouseX, mouseY);
		for (Slot slot : this.menu.slots)
			if (!slot.getItem().isEmpty())
				guiGraphics.renderItem(slot.getItem(), this.leftPos + slot.x, this.topPos + slot.y);
		this.renderLabels(guiGraphics, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Minecraft places the title at titleLabelX and titleLabelY and also draws the player
		// inventory title; this stub draws only the title, at a fixed 8,6.
		guiGraphics.drawString(this.font, this.title, 8, 6, 0x404040, false);
	}

	/** Draws the hover name of the item in the slot under the mouse, at the mouse. */
	protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		for (Slot slot : this.menu.slots) {
			int x = this.leftPos + slot.x, y = this.topPos + slot.y;
			// Minecraft shows the full tooltip lines, and only while nothing is carried on the
			// cursor.
			if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16 && !slot.getItem().isEmpty()) {
				guiGraphics.drawString(this.font, slot.getItem().getHoverName(), mouseX, mouseY, -1, true);
				return;
			}
		}
	}

	@Override
	public void onClose() {
		this.minecraft.player.closeContainer();
		super.onClose();
	}

	@Override
	public T getMenu() {
		return this.menu;
	}
}
