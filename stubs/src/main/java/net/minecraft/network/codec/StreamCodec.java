// Stand-in of Minecraft 1.21.1 (not the real thing): the network form of a value; nothing is sent over a network here, so it has no members.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
