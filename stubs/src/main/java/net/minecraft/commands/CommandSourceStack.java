// Stand-in of Minecraft 1.21.1 (not the real thing): who runs a command, where, and with what permission.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final int permissionLevel;
	@Nullable
	private final Entity entity;

	/**
	 * Minecraft keeps every argument; this stub keeps only the source, the permission level and
	 * the entity.
	 */
	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, @Nullable ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.permissionLevel = permissionLevel;
		this.entity = entity;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public void sendFailure(Component message) {
		source.sendSystemMessage(message);
	}
}
