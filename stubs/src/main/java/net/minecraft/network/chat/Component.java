// Stand-in of Minecraft 1.21.1 (not the real thing): text, literal or a translation key read through the lang files.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent translatable(String key) {
		return new MutableComponent(key, true);
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text, false);
	}

	String getString();
}
