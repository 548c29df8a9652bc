/*
 * Draws the client-side screen for an assembler menu: a fixed 176 by 166 background, a 24-pixel
 * progress icon and a 14-pixel burn icon, each built from a shadow plus up to ten stacked step
 * images. The constructor copies the world and block coordinates from the menu, and renderBg
 * passes them every frame to twenty boolean procedures, one per step image, to pick which images
 * to draw. The framework calls init to place the panel, then render each frame, which runs
 * renderBg, renderLabels and the tooltip in that order. Escape closes the container directly.
 */
package net.dalletra.kolaches.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.dalletra.kolaches.init.KolachesModScreens;
import net.dalletra.kolaches.procedures.BurnProgressBar100Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar10Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar20Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar30Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar40Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar50Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar60Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar70Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar80Procedure;
import net.dalletra.kolaches.procedures.BurnProgressBar90Procedure;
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
import net.dalletra.kolaches.world.inventory.AssemblerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AssemblerGUIScreen extends AbstractContainerScreen<AssemblerGUIMenu> implements KolachesModScreens.ScreenAccessor {
	/**
	 * World and block coordinates copied from the menu at construction; they are the only input
	 * the progress procedures receive, so the icons reflect whatever those procedures read at that
	 * position.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public AssemblerGUIScreen(AssemblerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels; init centers the panel using these, and renderBg maps the whole
		// background texture onto exactly this area.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Texture ids are parsed once when the class loads; parse expects namespace:path and throws on
	 * a malformed id, which would fail class loading.
	 */
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("kolaches:textures/screens/assembler_gui.png");

	private static final ResourceLocation PROGRESS_SHADOW = ResourceLocation.parse("kolaches:textures/screens/progress_shadow.png");

	/**
	 * Ten step overlays for the main progress icon, all drawn at the same spot over
	 * PROGRESS_SHADOW.
	 */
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

	private static final ResourceLocation BURN_PROGRESS_SHADOW = ResourceLocation.parse("kolaches:textures/screens/burn_progress_shadow.png");

	/**
	 * Ten step overlays for the burn icon, all drawn at the same spot over BURN_PROGRESS_SHADOW.
	 */
	private static final ResourceLocation BURN_PROGRESS_10 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_10.png");

	private static final ResourceLocation BURN_PROGRESS_20 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_20.png");

	private static final ResourceLocation BURN_PROGRESS_30 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_30.png");

	private static final ResourceLocation BURN_PROGRESS_40 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_40.png");

	private static final ResourceLocation BURN_PROGRESS_50 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_50.png");

	private static final ResourceLocation BURN_PROGRESS_60 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_60.png");

	private static final ResourceLocation BURN_PROGRESS_70 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_70.png");

	private static final ResourceLocation BURN_PROGRESS_80 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_80.png");

	private static final ResourceLocation BURN_PROGRESS_90 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_90.png");

	private static final ResourceLocation BURN_PROGRESS_100 = ResourceLocation.parse("kolaches:textures/screens/burn_progress_100.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, slots and labels first; the tooltip comes last so it
		// sits on top of everything else.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the tint to opaque white and turn on standard alpha blending so transparent pixels
		// in the overlays let the layers beneath show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// leftPos and topPos come from init centering the panel; for example a 480-wide window
		// gives leftPos = (480 - 176) / 2 = 152.
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The shadow is drawn unconditionally as the empty icon; the step checks below then paint
		// over the same 24 by 24 square at panel offset (107, 31).
		guiGraphics.blit(PROGRESS_SHADOW, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// Each step is checked on its own, not as an else-if chain, so every procedure that
		// returns true draws; later steps land on top, so if steps 10, 20 and 30 all pass, the 30
		// image is uppermost. Reordering these blocks changes which image shows.
		if (ProgressBar10Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_10, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar20Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_20, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar30Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_30, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar40Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_40, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar50Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_50, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar60Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_60, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar70Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_70, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar80Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_80, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar90Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_90, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		if (ProgressBar100Procedure.execute(world, x, y, z))
			guiGraphics.blit(PROGRESS_100, this.leftPos + 107, this.topPos + 31, 0, 0, 24, 24, 24, 24);
		// The burn icon follows the same pattern at a separate 14 by 14 square at offset (89, 54):
		// shadow first, then each passing step over it in rising order.
		guiGraphics.blit(BURN_PROGRESS_SHADOW, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar10Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_10, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar20Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_20, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar30Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_30, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar40Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_40, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar50Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_50, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar60Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_60, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar70Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_70, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar80Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_80, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar90Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_90, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		if (BurnProgressBar100Procedure.execute(world, x, y, z))
			guiGraphics.blit(BURN_PROGRESS_100, this.leftPos + 89, this.topPos + 54, 0, 0, 14, 14, 14, 14);
		// Blending is turned off again so later drawing in the frame does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; it closes the container through the player and returns
		// true so the key is consumed. Other keys fall through to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's corner, the color is a packed ARGB int, and the
		// final false turns off the text shadow. Overriding this method replaces the default
		// labels, so only this one line of text is drawn.
		guiGraphics.drawString(font, Component.translatable("gui.kolaches.assembler_gui.label_assembler"), 6, 7, -12829636, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos from imageWidth and imageHeight; renderBg relies
		// on these being set.
		super.init();
	}
}
