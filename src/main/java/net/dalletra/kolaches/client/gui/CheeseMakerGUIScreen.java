/*
 * Draws the client-side screen for a cheese maker menu: a 176 by 166 background and one 24-pixel
 * progress icon built from a shadow plus up to ten stacked step images. The world and block
 * coordinates taken from the menu in the constructor are handed every frame to ten boolean
 * procedures, one per step image, which decide what renderBg draws. Unlike the assembler screen it
 * has no burn icon, and its progress icon sits further left, at 76 rather than 107 pixels.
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
import net.dalletra.kolaches.world.inventory.CheeseMakerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CheeseMakerGUIScreen extends AbstractContainerScreen<CheeseMakerGUIMenu> implements KolachesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once; renderBg passes them unchanged to each progress check.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public CheeseMakerGUIScreen(CheeseMakerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size; init centers on it, for example a 320-high window gives topPos = (320 - 166)
		// / 2 = 77.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Background texture specific to this machine; the progress textures below are the same ids
	 * the assembler screen uses.
	 */
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("kolaches:textures/screens/cheese_maker_gui.png");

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

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip comes last so it overlays the slots and labels drawn by super.render.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Same state setup as the assembler screen: opaque white tint and standard alpha blending,
		// undone by disableBlend at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The shadow goes first as the empty icon at panel offset (76, 31); the steps below draw
		// over that same 24 by 24 square.
		guiGraphics.blit(PROGRESS_SHADOW, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// Independent ifs, so every true step draws and the highest passing one ends on top; for
		// example with steps 10 to 50 passing, five images are drawn and the 50 image is
		// uppermost.
		if (ProgressBar10Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_10, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar20Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_20, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar30Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_30, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar40Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_40, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar50Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_50, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar60Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_60, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar70Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_70, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar80Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_80, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar90Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_90, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar100Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_100, this.leftPos + 76, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// Restores blending to off for later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape (GLFW code 256) closes the container and consumes the key; anything else goes to
		// the default handler.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Only this title is drawn, at (6, 7) in panel coordinates without shadow, since
		// overriding renderLabels drops the default labels.
		guiGraphics.drawString(font, Component.translatable("gui.kolaches.cheese_maker_gui.label_grinder"), 6, 7, -12829636, false);
	}

	@Override
	public void init() {
		// Sets leftPos and topPos, which renderBg uses for every blit.
		super.init();
	}
}
