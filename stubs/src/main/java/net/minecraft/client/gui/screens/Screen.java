// Stand-in of Minecraft 1.21.1 (not the real thing): a screen with a title, a size and Escape closing it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		this.init();
	}

	protected void init() {
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	/** 256 is Escape. */
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Escape always closes here; Minecraft asks shouldCloseOnEsc first and also moves focus on
		// Tab and arrow keys.
		if (keyCode == 256) {
			this.onClose();
			return true;
		}
		return false;
	}

	public void onClose() {
		this.minecraft.setScreen(null);
	}

	public Component getTitle() {
		return this.title;
	}
}
