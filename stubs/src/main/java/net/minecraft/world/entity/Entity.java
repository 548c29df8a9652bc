// Stand-in of Minecraft 1.21.1 (not the real thing): something in a level, with a name and persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private final Level level;
	private final String name;
	private final CompoundTag persistentData = new CompoundTag();
	private Vec3 position = new Vec3(0, 0, 0);

	protected Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	public Level level() {
		return level;
	}

	/** Data that mods keep on the entity. */
	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public Vec3 position() {
		return position;
	}

	public Vec2 getRotationVector() {
		return new Vec2(0, 0);
	}

	public Component getName() {
		return Component.literal(name);
	}

	public Component getDisplayName() {
		return getName();
	}
}
