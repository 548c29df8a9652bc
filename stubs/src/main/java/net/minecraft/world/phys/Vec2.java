// Stand-in of Minecraft 1.21.1 (not the real thing): a rotation (pitch, yaw).
package net.minecraft.world.phys;

public record Vec2(float x, float y) {
}
