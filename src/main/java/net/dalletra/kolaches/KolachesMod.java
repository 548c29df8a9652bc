package net.dalletra.kolaches;

import net.dalletra.kolaches.configuration.ConfigurationConfiguration;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.init.KolachesModBlocks;
import net.dalletra.kolaches.init.KolachesModItems;
import net.dalletra.kolaches.init.KolachesModMenus;
import net.dalletra.kolaches.init.KolachesModSounds;
import net.dalletra.kolaches.init.KolachesModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point: attaches the init registers to the mod event bus and registers the server
 * config. KolachesModRecipeTypes attaches its own registers on construction.
 */
@Mod("kolaches")
public class KolachesMod {
	public KolachesMod(IEventBus modEventBus, ModContainer modContainer) {
		KolachesModBlocks.REGISTRY.register(modEventBus);
		KolachesModItems.REGISTRY.register(modEventBus);
		KolachesModBlockEntities.REGISTRY.register(modEventBus);
		KolachesModMenus.REGISTRY.register(modEventBus);
		KolachesModTabs.REGISTRY.register(modEventBus);
		KolachesModSounds.REGISTRY.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.SERVER, ConfigurationConfiguration.SPEC);
	}
}
