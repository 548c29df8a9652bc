// Stand-in of Minecraft 1.21.1 (not the real thing): runs "effect give @s <effect> <seconds> [<amplifier>]"; any other command is unknown.
package net.minecraft.commands;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class Commands {
	/** Failures go to the source; they are also printed, as the server log would show them. */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String[] words = (command.startsWith("/") ? command.substring(1) : command).trim().split(" +");
		if (words.length < 5 || words.length > 6 || !words[0].equals("effect") || !words[1].equals("give") || !words[2].equals("@s")) {
			fail(source, "Unknown or incomplete command: " + command);
			return;
		}
		if (!source.hasPermission(2)) {
			fail(source, "Unknown or incomplete command: " + command);
			return;
		}
		MobEffect effect;
		int seconds;
		int amplifier;
		try {
			effect = BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(words[3]));
			seconds = Integer.parseInt(words[4]);
			amplifier = words.length == 6 ? Integer.parseInt(words[5]) : 0;
		} catch (IllegalArgumentException e) {
			fail(source, "Invalid argument in command: " + command);
			return;
		}
		if (effect == null) {
			fail(source, "Unknown effect: " + words[3]);
		} else if (!(source.getEntity() instanceof LivingEntity target)) {
			fail(source, "No entity was found");
		} else {
			target.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier));
		}
	}

	private static void fail(CommandSourceStack source, String message) {
		source.sendFailure(Component.literal(message));
		System.out.println("[server] " + message);
	}
}
