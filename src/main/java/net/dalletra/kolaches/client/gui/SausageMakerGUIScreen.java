/*
 * Draws the sausage maker's container screen over the slots that AbstractContainerScreen handles
 * for a SausageMakerGUIMenu. The screen has a 176 by 166 background, one plus image, a 24 by 24
 * progress arrow and a title label. The menu's world and block coordinates are copied in the
 * constructor, and renderBg asks ten ProgressBar procedures about them on every frame, drawing the
 * overlay of each one that answers true. Escape closes the container through the player, and
 * updateMenuState receives menu-state calls without altering anything drawn.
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
import net.dalletra.kolaches.world.inventory.SausageMakerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SausageMakerGUIScreen extends AbstractContainerScreen<SausageMakerGUIMenu> implements KolachesModScreens.ScreenAccessor {
	/**
	 * The world and block position come from the menu once, so the progress checks in renderBg all
	 * read the same block each frame.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("kolaches:textures/screens/sausage_maker_gui.png");
	private static final ResourceLocation GRAY_PLUS = ResourceLocation.parse("kolaches:textures/screens/gray_plus.png");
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

	public SausageMakerGUIScreen(SausageMakerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These dimensions must be set before init, where the base class centres the panel. A 400
		// by 300 screen, for example, gives leftPos (400 - 176) / 2 = 112 and topPos (300 - 166) /
		// 2 = 67.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Between these two assignments the flag is true, but no statement runs there, so a call
		// returns with every field unchanged.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background, slots and labels come from the base render; the tooltip for a hovered slot
		// is drawn after them so it stays in front.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// An all-ones shader colour leaves the textures untinted, and blending lets the
		// transparent parts of the following images show the background beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// A single 32 by 32 GRAY_PLUS image is drawn at panel offset (39, 26), before the arrow.
		guiGraphics.blit(GRAY_PLUS, this.leftPos + 39, this.topPos + 26, 0, 0, 32, 32, 32, 32);
		// The shadow arrow occupies panel offset (97, 31), and the ten overlays below are all
		// drawn over this same 24 by 24 square.
		guiGraphics.blit(PROGRESS_SHADOW, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// The checks are separate ifs in rising order, so more than one overlay may be drawn in a
		// frame, with the highest true one landing last and on top.
		if (ProgressBar10Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_10, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar20Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_20, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar30Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_30, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar40Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_40, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar50Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_50, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar60Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_60, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar70Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_70, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar80Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_80, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar90Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_90, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		if (ProgressBar100Procedure.execute(world, x, y, z)) {
			guiGraphics.blit(PROGRESS_100, this.leftPos + 97, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		}
		// Blending is switched back off so that rendering after the background does not keep it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; the method closes the container and returns true, so the
		// base class never handles that key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label is placed at (6, 7) from the panel's top-left corner. The colour -12829636 is
		// ARGB 0xFF3C3C3C as a signed int, an opaque dark grey, and the final false leaves out the
		// shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kolaches.sausage_maker_gui.label_sausage_maker"), 6, 7, -12829636, false);
	}

	@Override
	public void init() {
		// Only the base init runs here, positioning the panel from imageWidth and imageHeight.
		super.init();
	}
}
