/*
 * Declares the five machine menu types in a deferred register under the kolaches namespace; the
 * mod constructor attaches this register to the mod event bus. Each type is built with
 * IMenuTypeExtension.create from the menu's constructor that takes an id, the inventory and a byte
 * buffer, so opening one carries a buffer whose block position the menu reads back. The block
 * entities build the same menus directly with a buffer that holds their position.
 */
package net.dalletra.kolaches.init;

import net.dalletra.kolaches.world.inventory.AssemblerGUIMenu;
import net.dalletra.kolaches.world.inventory.CheeseMakerGUIMenu;
import net.dalletra.kolaches.world.inventory.GrinderGUIMenu;
import net.dalletra.kolaches.world.inventory.MixerGUIMenu;
import net.dalletra.kolaches.world.inventory.SausageMakerGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The machines' menu types. Each is built from its menu's constructor, which reads the machine's
 * position from the extra data sent on opening.
 */
public class KolachesModMenus {
	/**
	 * The holders below stay unbound until this register is attached to the bus and registration
	 * runs, so calling get() on them earlier fails.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "kolaches");
	/**
	 * The stuffer's menu type: its id and class carry the sausage maker name, and
	 * StufferBlockEntity opens it.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<SausageMakerGUIMenu>> SAUSAGE_MAKER_GUI = REGISTRY.register("sausage_maker_gui", () -> IMenuTypeExtension.create(SausageMakerGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<MixerGUIMenu>> MIXER_GUI = REGISTRY.register("mixer_gui", () -> IMenuTypeExtension.create(MixerGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AssemblerGUIMenu>> ASSEMBLER_GUI = REGISTRY.register("assembler_gui", () -> IMenuTypeExtension.create(AssemblerGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GrinderGUIMenu>> GRINDER_GUI = REGISTRY.register("grinder_gui", () -> IMenuTypeExtension.create(GrinderGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CheeseMakerGUIMenu>> CHEESE_MAKER_GUI = REGISTRY.register("cheese_maker_gui", () -> IMenuTypeExtension.create(CheeseMakerGUIMenu::new));
}
