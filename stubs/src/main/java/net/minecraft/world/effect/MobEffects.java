// Stand-in of Minecraft 1.21.1 (not the real thing): the vanilla effects the recipes may name.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final MobEffect SPEED = register("speed");
	public static final MobEffect HASTE = register("haste");
	public static final MobEffect STRENGTH = register("strength");
	public static final MobEffect REGENERATION = register("regeneration");
	public static final MobEffect NIGHT_VISION = register("night_vision");
	public static final MobEffect SATURATION = register("saturation");

	/**
	 * Returns the effect itself; in the game these fields are Holder<MobEffect>.
	 */
	private static MobEffect register(String name) {
		return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new MobEffect());
	}
}
