/*
 * Links each of the mod's five machine menu types to the screen class that draws it, on the client
 * only. When a menu of a registered type opens, the game uses the constructor registered here to
 * build the matching screen from the menu, the player inventory and the title.
 */
package net.dalletra.kolaches.init;

import net.dalletra.kolaches.client.gui.AssemblerGUIScreen;
import net.dalletra.kolaches.client.gui.CheeseMakerGUIScreen;
import net.dalletra.kolaches.client.gui.GrinderGUIScreen;
import net.dalletra.kolaches.client.gui.MixerGUIScreen;
import net.dalletra.kolaches.client.gui.SausageMakerGUIScreen;
import net.dalletra.kolaches.world.inventory.AssemblerGUIMenu;
import net.dalletra.kolaches.world.inventory.CheeseMakerGUIMenu;
import net.dalletra.kolaches.world.inventory.GrinderGUIMenu;
import net.dalletra.kolaches.world.inventory.MixerGUIMenu;
import net.dalletra.kolaches.world.inventory.SausageMakerGUIMenu;
import net.minecraft.client.gui.screens.MenuScreens;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KolachesModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// The explicit cast fixes the menu and screen type arguments so the lambda matches the
		// generic register method. A menu type with no entry here gets no screen on the client.
		event.register(KolachesModMenus.SAUSAGE_MAKER_GUI.get(), (MenuScreens.ScreenConstructor<SausageMakerGUIMenu, SausageMakerGUIScreen>) (menu, inventory, title) -> new SausageMakerGUIScreen(menu, inventory, title));
		event.register(KolachesModMenus.MIXER_GUI.get(), (MenuScreens.ScreenConstructor<MixerGUIMenu, MixerGUIScreen>) (menu, inventory, title) -> new MixerGUIScreen(menu, inventory, title));
		event.register(KolachesModMenus.ASSEMBLER_GUI.get(), (MenuScreens.ScreenConstructor<AssemblerGUIMenu, AssemblerGUIScreen>) (menu, inventory, title) -> new AssemblerGUIScreen(menu, inventory, title));
		event.register(KolachesModMenus.GRINDER_GUI.get(), (MenuScreens.ScreenConstructor<GrinderGUIMenu, GrinderGUIScreen>) (menu, inventory, title) -> new GrinderGUIScreen(menu, inventory, title));
		event.register(KolachesModMenus.CHEESE_MAKER_GUI.get(), (MenuScreens.ScreenConstructor<CheeseMakerGUIMenu, CheeseMakerGUIScreen>) (menu, inventory, title) -> new CheeseMakerGUIScreen(menu, inventory, title));
	}

	/**
	 * Declares a callback that takes a numeric element type, a name and an untyped state value;
	 * each class implementing it decides how that state is applied.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
