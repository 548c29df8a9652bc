// Stand-in of Minecraft 1.21.1 (not the real thing): network forms built from other codecs.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
	private ByteBufCodecs() {
	}

	/** A network form that only keeps the data codec it is made from. */
	public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
		return new FromCodec<>(codec);
	}

	private record FromCodec<T>(Codec<T> codec) implements StreamCodec<RegistryFriendlyByteBuf, T> {
	}
}
