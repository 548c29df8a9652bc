// Stand-in of Minecraft 1.21.1 (not the real thing): the text font, a bare token since nothing is drawn to pixels.
package net.minecraft.client.gui;

public class Font {
}
