// Stand-in of Minecraft 1.21.1 (not the real thing): the level the client sees, changed only by what the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	/** The server's recipes stand for those it sends the client when it joins. */
	public ClientLevel(MinecraftServer server) {
		super(server, true);
	}
}
