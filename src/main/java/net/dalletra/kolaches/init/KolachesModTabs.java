/*
 * Defines the mod's single creative inventory tab and lists what it contains. The builder is
 * wrapped in a supplier, so it runs only during registration. displayItems is a callback that the
 * game invokes when it builds the tab's contents, so every item and block holder it reads must be
 * resolved by then.
 */
package net.dalletra.kolaches.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KolachesModTabs {
	/**
	 * Entries appear only once this register is attached to the mod event bus, and the tab's id
	 * becomes kolaches:kolaches.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kolaches");
	/**
	 * The title is a translation key, so its text comes from the language files. The icon is a
	 * supplier, so the beef sausage kolache item is looked up lazily, after items exist.
	 * withSearchBar adds a search box to the tab's screen.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> KOLACHES = REGISTRY.register("kolaches",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.kolaches.kolaches")).icon(() -> new ItemStack(KolachesModItems.KOLACHE_SAUSAGE_BEEF.get())).displayItems((parameters, tabData) -> {
				// Entries show in the order they are accepted here, starting with the five machine
				// blocks; asItem gives each block's item form, which is what the tab lists.
				tabData.accept(KolachesModBlocks.ASSEMBLER.get().asItem());
				tabData.accept(KolachesModBlocks.CHEESE_MAKER.get().asItem());
				tabData.accept(KolachesModBlocks.GRINDER.get().asItem());
				tabData.accept(KolachesModBlocks.MIXER.get().asItem());
				tabData.accept(KolachesModBlocks.STUFFER.get().asItem());
				tabData.accept(KolachesModItems.JAR_APPLE.get());
				tabData.accept(KolachesModItems.JAR_BEET.get());
				tabData.accept(KolachesModItems.JAR_CARROT.get());
				tabData.accept(KolachesModItems.JAR_CHORUS.get());
				tabData.accept(KolachesModItems.JAR_CREAM_CHEESE.get());
				tabData.accept(KolachesModItems.JAR_HONEY.get());
				tabData.accept(KolachesModItems.JAR_MELON.get());
				tabData.accept(KolachesModItems.JAR_PUMPKIN.get());
				tabData.accept(KolachesModItems.JAR_SWEET_BERRY.get());
				tabData.accept(KolachesModItems.SAUSAGE_BEEF.get());
				tabData.accept(KolachesModItems.SAUSAGE_CHICKEN.get());
				tabData.accept(KolachesModItems.SAUSAGE_PORK.get());
				tabData.accept(KolachesModItems.FILLING_SHREDDED_CHICKEN.get());
				tabData.accept(KolachesModItems.FILLING_PULLED_PORK.get());
				tabData.accept(KolachesModItems.CHEESE_CHEDDAR.get());
				tabData.accept(KolachesModItems.CHEESE_CHEDDAR_WEDGE.get());
				tabData.accept(KolachesModItems.CHEESE_CREAM.get());
				tabData.accept(KolachesModItems.DOUGH.get());
				// The FRUIT_ entries use the same nine suffixes as the JAR_ entries above, in the
				// same order, from apple through sweet berry.
				tabData.accept(KolachesModItems.FRUIT_APPLE.get());
				tabData.accept(KolachesModItems.FRUIT_BEET.get());
				tabData.accept(KolachesModItems.FRUIT_CARROT.get());
				tabData.accept(KolachesModItems.FRUIT_CHORUS.get());
				tabData.accept(KolachesModItems.FRUIT_CREAM_CHEESE.get());
				tabData.accept(KolachesModItems.FRUIT_HONEY.get());
				tabData.accept(KolachesModItems.FRUIT_MELON.get());
				tabData.accept(KolachesModItems.FRUIT_PUMPKIN.get());
				tabData.accept(KolachesModItems.FRUIT_SWEET_BERRY.get());
				// Kolache variants are grouped by meat, each listed plain, then with cheese, then
				// with cheese and jalapeno, before the single-style kolaches that follow.
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_BEEF.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_BEEF_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_BEEF_CHEESE_JALAPENO.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_CHICKEN.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_CHICKEN_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_CHICKEN_CHEESE_JALAPENO.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_PORK.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_PORK_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_PORK_CHEESE_JALAPENO.get());
				tabData.accept(KolachesModItems.KOLACHE_SPINACH_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_PULLED_PORK.get());
				tabData.accept(KolachesModItems.KOLACHE_GRAVY_SAUSAGE.get());
				tabData.accept(KolachesModItems.KOLACHE_EGG_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_BACON_EGG_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_SAUSAGE_EGG_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_POTATO_EGG_CHEESE.get());
				tabData.accept(KolachesModItems.KOLACHE_CHICKEN_ENCHILADA.get());
				tabData.accept(KolachesModItems.FRUITS_PEPPERCORN.get());
				tabData.accept(KolachesModItems.FRUITS_PEPPER_GREEN.get());
				tabData.accept(KolachesModItems.FRUITS_PEPPER_DRIED.get());
				tabData.accept(KolachesModItems.FRUITS_SAGE.get());
				tabData.accept(KolachesModItems.FRUITS_SPINACH.get());
				tabData.accept(KolachesModItems.FRUITS_TOMATO.get());
				tabData.accept(KolachesModItems.FLOUR.get());
				tabData.accept(KolachesModItems.SPICE_PAPRIKA.get());
				tabData.accept(KolachesModItems.SPICE_SAGE.get());
				tabData.accept(KolachesModItems.SPICE_SALT.get());
				tabData.accept(KolachesModItems.SPICE_PEPPER.get());
				tabData.accept(KolachesModItems.SPICE_SAUSAGE.get());
				// The list ends with six block entries, which again go through asItem to get their
				// item form.
				tabData.accept(KolachesModBlocks.FRUITS_SALT.get().asItem());
				tabData.accept(KolachesModBlocks.PLANT_SPINACH.get().asItem());
				tabData.accept(KolachesModBlocks.PLANT_PEPPERCORN.get().asItem());
				tabData.accept(KolachesModBlocks.PLANT_PEPPER.get().asItem());
				tabData.accept(KolachesModBlocks.PLANT_SAGE.get().asItem());
				tabData.accept(KolachesModBlocks.PLANT_TOMATO.get().asItem());
			}).withSearchBar().build());
}
