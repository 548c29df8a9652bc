// Stand-in of Minecraft 1.21.1 (not the real thing): records every blit, string and item drawn instead of rendering.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	/** exists tells whether assets/<namespace>/<path> is on the class path. */
	public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean exists) {
	}

	/** text is the component's getString(), so translation keys are already looked up. */
	public record Text(String text, int x, int y, int color) {
	}

	public record Item(ItemStack stack, int x, int y) {
	}

	private final List<Blit> blits = new ArrayList<>();
	private final List<Text> strings = new ArrayList<>();
	private final List<Item> items = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blits.add(new Blit(texture, x, y, width, height, GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null));
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		blit(texture, x, y, (float) u, (float) v, width, height, 256, 256);
	}

	/** Returns x, as no glyph widths are known. */
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		strings.add(new Text(text.getString(), x, y, color));
		return x;
	}

	public void renderItem(ItemStack stack, int x, int y) {
		items.add(new Item(stack, x, y));
	}

	public List<Blit> blits() {
		return blits;
	}

	public List<Text> strings() {
		return strings;
	}

	public List<Item> items() {
		return items;
	}
}
