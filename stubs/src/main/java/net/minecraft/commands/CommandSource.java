// Stand-in of Minecraft 1.21.1 (not the real thing): where a command's feedback goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	/** Drops all feedback. */
	CommandSource NULL = message -> {
	};

	void sendSystemMessage(Component message);
}
