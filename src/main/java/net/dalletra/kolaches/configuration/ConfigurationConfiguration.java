package net.dalletra.kolaches.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's server config. FOOD_EFFECTS switches the food effects and their tooltip lines.
 */
public class ConfigurationConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> FOOD_EFFECTS;
	static {
		FOOD_EFFECTS = BUILDER.comment("Whether eating a food that has a food effect recipe gives that effect").define("food_effects", true);
		SPEC = BUILDER.build();
	}
}
