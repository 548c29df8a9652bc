// Stand-in of Minecraft 1.21.1 (not the real thing): the client singleton holding the level, player, font and open screen.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public Player player;
	public Font font = new Font();
	public Screen screen;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** Opens the screen at the fixed size 427x240 (a 854x480 window at GUI scale 2); null closes it. */
	public void setScreen(@Nullable Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, 427, 240);
	}
}
