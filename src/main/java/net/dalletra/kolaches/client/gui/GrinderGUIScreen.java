/*
 * Draws the grinder's container screen on top of the slots that AbstractContainerScreen handles
 * for a GrinderGUIMenu. The screen shows a 176 by 166 background, a 24 by 24 progress arrow and a
 * title label. The constructor copies the menu's world and block coordinates, and on every frame
 * renderBg passes them to ten ProgressBar procedures; each one that returns true adds its overlay
 * to the arrow. Escape closes the container through the player, and updateMenuState accepts
 * menu-state calls without changing anything that is drawn.
 */
package net.dalletra.kolaches.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.dalletra.kolaches.init.KolachesModScreens;
import net.dalletra.kolaches.procedures.ProgressBar100Procedure;
import net.dalletra.kolaches.procedures.ProgressBar10Procedure;
import net.dalletra.kolaches.procedures.ProgressBar20Procedure;
import net.dalletra.kolaches.procedures.ProgressBar30Procedure;
import net.dalletra.kolaches.procedures.ProgressBar40Procedure;
import net.dalletra.kolaches.procedures.ProgressBar50Procedure;
import net.dalletra.kolaches.procedures.ProgressBar60Procedure;
import net.dalletra.kolaches.procedures.ProgressBar70Procedure;
import net.dalletra.kolaches.procedures.ProgressBar80Procedure;
import net.dalletra.kolaches.procedures.ProgressBar90Procedure;
import net.dalletra.kolaches.world.inventory.GrinderGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GrinderGUIScreen extends AbstractContainerScreen<GrinderGUIMenu> implements KolachesModScreens.ScreenAccessor {
	/**
	 * The level and block position are copied from the menu once, so every progress check in
	 * renderBg reads the same block on every frame.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("kolaches:textures/screens/grinder_gui.png");
	private static final ResourceLocation PROGRESS_SHADOW = ResourceLocation.parse("kolaches:textures/screens/progress_shadow.png");
	private static final ResourceLocation PROGRESS_10 = ResourceLocation.parse("kolaches:textures/screens/progress_10.png");
	private static final ResourceLocation PROGRESS_20 = ResourceLocation.parse("kolaches:textures/screens/progress_20.png");
	private static final ResourceLocation PROGRESS_30 = ResourceLocation.parse("kolaches:textures/screens/progress_30.png");
	private static final ResourceLocation PROGRESS_40 = ResourceLocation.parse("kolaches:textures/screens/progress_40.png");
	private static final ResourceLocation PROGRESS_50 = ResourceLocation.parse("kolaches:textures/screens/progress_50.png");
	private static final ResourceLocation PROGRESS_60 = ResourceLocation.parse("kolaches:textures/screens/progress_60.png");
	private static final ResourceLocation PROGRESS_70 = ResourceLocation.parse("kolaches:textures/screens/progress_70.png");
	private static final ResourceLocation PROGRESS_80 = ResourceLocation.parse("kolaches:textures/screens/progress_80.png");
	private static final ResourceLocation PROGRESS_90 = ResourceLocation.parse("kolaches:textures/screens/progress_90.png");
	private static final ResourceLocation PROGRESS_100 = ResourceLocation.parse("kolaches:textures/screens/progress_100.png");

	public GrinderGUIScreen(GrinderGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size must be set before init runs, because the base class centres the panel
		// from it. For a 427 by 240 screen, leftPos is (427 - 176) / 2 = 125 and topPos is (240 -
		// 166) / 2 = 37.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is true only between these two assignments, and nothing runs between them, so a
		// call leaves every field as it was.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, the slots and the labels; the tooltip for a hovered
		// slot comes after them so it sits on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// A white shader colour draws each texture untinted, and blending lets the transparent
		// pixels of the overlays show what is beneath them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The shadow arrow goes down first at panel offset (76, 31), and every overlay below lands
		// on the same 24 by 24 square above it.
		guiGraphics.blit(PROGRESS_SHADOW, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// The checks are independent and run in ascending order, so if several return true, all of
		// them are drawn and the last true one ends on top.
		if (ProgressBar10Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_10, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar20Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_20, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar30Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_30, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar40Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_40, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar50Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_50, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar60Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_60, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar70Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_70, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar80Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_80, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar90Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_90, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar100Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_100, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		// Blending is turned off again so that whatever is rendered after the background starts
		// without it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; returning true marks the key as handled, so the base
		// class never sees it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner. The colour -12829636 is
		// the signed int form of ARGB 0xFF3C3C3C, an opaque dark grey, and false turns off the
		// text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kolaches.grinder_gui.label_grinder"), 6, 7, -12829636, false);
	}

	@Override
	public void init() {
		// Only the base setup runs here, which places the panel using imageWidth and imageHeight.
		super.init();
	}
}
