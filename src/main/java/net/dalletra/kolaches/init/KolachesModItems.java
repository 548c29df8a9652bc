/*
 * Registers every item of the mod in one deferred register under the "kolaches" namespace. Most
 * entries hand a name and an item class constructor straight to the register. The eleven block
 * entries instead go through the block helpers, which reuse the block's own id path and wrap the
 * block in a BlockItem, so each block from KolachesModBlocks gets exactly one item.
 */
package net.dalletra.kolaches.init;

import net.dalletra.kolaches.item.CheeseCheddarItem;
import net.dalletra.kolaches.item.CheeseCheddarWedgeItem;
import net.dalletra.kolaches.item.CheeseCreamItem;
import net.dalletra.kolaches.item.DoughItem;
import net.dalletra.kolaches.item.FillingPulledPorkItem;
import net.dalletra.kolaches.item.FillingShreddedChickenItem;
import net.dalletra.kolaches.item.FlourItem;
import net.dalletra.kolaches.item.FruitAppleItem;
import net.dalletra.kolaches.item.FruitBeetItem;
import net.dalletra.kolaches.item.FruitCarrotItem;
import net.dalletra.kolaches.item.FruitChorusItem;
import net.dalletra.kolaches.item.FruitCreamCheeseItem;
import net.dalletra.kolaches.item.FruitHoneyItem;
import net.dalletra.kolaches.item.FruitMelonItem;
import net.dalletra.kolaches.item.FruitPumpkinItem;
import net.dalletra.kolaches.item.FruitSweetBerryItem;
import net.dalletra.kolaches.item.FruitsPepperDriedItem;
import net.dalletra.kolaches.item.FruitsPepperGreenItem;
import net.dalletra.kolaches.item.FruitsPeppercornItem;
import net.dalletra.kolaches.item.FruitsSageItem;
import net.dalletra.kolaches.item.FruitsSpinachItem;
import net.dalletra.kolaches.item.FruitsTomatoItem;
import net.dalletra.kolaches.item.JarAppleItem;
import net.dalletra.kolaches.item.JarBeetItem;
import net.dalletra.kolaches.item.JarCarrotItem;
import net.dalletra.kolaches.item.JarChorusItem;
import net.dalletra.kolaches.item.JarCreamCheeseItem;
import net.dalletra.kolaches.item.JarHoneyItem;
import net.dalletra.kolaches.item.JarMelonItem;
import net.dalletra.kolaches.item.JarPumpkinItem;
import net.dalletra.kolaches.item.JarSweetBerryItem;
import net.dalletra.kolaches.item.KolacheBaconEggCheeseItem;
import net.dalletra.kolaches.item.KolacheChickenEnchiladaItem;
import net.dalletra.kolaches.item.KolacheEggCheeseItem;
import net.dalletra.kolaches.item.KolacheGravySausageItem;
import net.dalletra.kolaches.item.KolachePizzaItem;
import net.dalletra.kolaches.item.KolachePotatoEggCheeseItem;
import net.dalletra.kolaches.item.KolachePulledPorkItem;
import net.dalletra.kolaches.item.KolacheSausageBeefCheeseItem;
import net.dalletra.kolaches.item.KolacheSausageBeefCheeseJalapenoItem;
import net.dalletra.kolaches.item.KolacheSausageBeefItem;
import net.dalletra.kolaches.item.KolacheSausageChickenCheeseItem;
import net.dalletra.kolaches.item.KolacheSausageChickenCheeseJalapenoItem;
import net.dalletra.kolaches.item.KolacheSausageChickenItem;
import net.dalletra.kolaches.item.KolacheSausageEggCheeseItem;
import net.dalletra.kolaches.item.KolacheSausagePorkCheeseItem;
import net.dalletra.kolaches.item.KolacheSausagePorkCheeseJalapenoItem;
import net.dalletra.kolaches.item.KolacheSausagePorkItem;
import net.dalletra.kolaches.item.KolacheSpinachCheeseItem;
import net.dalletra.kolaches.item.SausageBeefItem;
import net.dalletra.kolaches.item.SausageChickenItem;
import net.dalletra.kolaches.item.SausagePorkItem;
import net.dalletra.kolaches.item.SpicePaprikaItem;
import net.dalletra.kolaches.item.SpicePepperItem;
import net.dalletra.kolaches.item.SpiceSageItem;
import net.dalletra.kolaches.item.SpiceSaltItem;
import net.dalletra.kolaches.item.SpiceSausageItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KolachesModItems {
	/**
	 * Declared first because static fields initialise in source order. An entry placed above it
	 * would call register on a still-null field and fail with a NullPointerException while the
	 * class loads.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("kolaches");
	/**
	 * The string is the id path, so this item becomes kolaches:sausage_beef. Item stacks in saved
	 * worlds are stored by id, so renaming an entry leaves existing stacks pointing at an id that
	 * no longer exists.
	 */
	public static final DeferredItem<Item> SAUSAGE_BEEF = REGISTRY.register("sausage_beef", SausageBeefItem::new);
	public static final DeferredItem<Item> SAUSAGE_CHICKEN = REGISTRY.register("sausage_chicken", SausageChickenItem::new);
	public static final DeferredItem<Item> SAUSAGE_PORK = REGISTRY.register("sausage_pork", SausagePorkItem::new);
	/**
	 * Each constructor reference is used as a Supplier. The item class therefore needs a
	 * no-argument constructor and sets its own properties, and the object is created only when the
	 * register runs, not when this field is assigned.
	 */
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_BEEF = REGISTRY.register("kolache_sausage_beef", KolacheSausageBeefItem::new);
	/**
	 * Registering the same name twice in this register fails, so every id path in this list must
	 * be unique. Paths must also keep to the lowercase letters, digits and the few punctuation
	 * characters that resource locations allow.
	 */
	public static final DeferredItem<Item> JAR_APPLE = REGISTRY.register("jar_apple", JarAppleItem::new);
	public static final DeferredItem<Item> JAR_CREAM_CHEESE = REGISTRY.register("jar_cream_cheese", JarCreamCheeseItem::new);
	public static final DeferredItem<Item> CHEESE_CHEDDAR = REGISTRY.register("cheese_cheddar", CheeseCheddarItem::new);
	public static final DeferredItem<Item> CHEESE_CHEDDAR_WEDGE = REGISTRY.register("cheese_cheddar_wedge", CheeseCheddarWedgeItem::new);
	public static final DeferredItem<Item> CHEESE_CREAM = REGISTRY.register("cheese_cream", CheeseCreamItem::new);
	public static final DeferredItem<Item> SPICE_PAPRIKA = REGISTRY.register("spice_paprika", SpicePaprikaItem::new);
	public static final DeferredItem<Item> SPICE_SAGE = REGISTRY.register("spice_sage", SpiceSageItem::new);
	public static final DeferredItem<Item> SPICE_SALT = REGISTRY.register("spice_salt", SpiceSaltItem::new);
	public static final DeferredItem<Item> SPICE_PEPPER = REGISTRY.register("spice_pepper", SpicePepperItem::new);
	/**
	 * Each field holds a DeferredItem whose get() works only after registration has run. Calling
	 * it earlier, for example from another static initialiser, throws instead of returning an
	 * item.
	 */
	public static final DeferredItem<Item> DOUGH = REGISTRY.register("dough", DoughItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_CHICKEN = REGISTRY.register("kolache_sausage_chicken", KolacheSausageChickenItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_PORK = REGISTRY.register("kolache_sausage_pork", KolacheSausagePorkItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_BEEF_CHEESE = REGISTRY.register("kolache_sausage_beef_cheese", KolacheSausageBeefCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_CHICKEN_CHEESE = REGISTRY.register("kolache_sausage_chicken_cheese", KolacheSausageChickenCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_PORK_CHEESE = REGISTRY.register("kolache_sausage_pork_cheese", KolacheSausagePorkCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_BEEF_CHEESE_JALAPENO = REGISTRY.register("kolache_sausage_beef_cheese_jalapeno", KolacheSausageBeefCheeseJalapenoItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_CHICKEN_CHEESE_JALAPENO = REGISTRY.register("kolache_sausage_chicken_cheese_jalapeno", KolacheSausageChickenCheeseJalapenoItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_PORK_CHEESE_JALAPENO = REGISTRY.register("kolache_sausage_pork_cheese_jalapeno", KolacheSausagePorkCheeseJalapenoItem::new);
	public static final DeferredItem<Item> KOLACHE_PULLED_PORK = REGISTRY.register("kolache_pulled_pork", KolachePulledPorkItem::new);
	public static final DeferredItem<Item> KOLACHE_PIZZA = REGISTRY.register("kolache_pizza", KolachePizzaItem::new);
	public static final DeferredItem<Item> KOLACHE_GRAVY_SAUSAGE = REGISTRY.register("kolache_gravy_sausage", KolacheGravySausageItem::new);
	public static final DeferredItem<Item> KOLACHE_BACON_EGG_CHEESE = REGISTRY.register("kolache_bacon_egg_cheese", KolacheBaconEggCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_EGG_CHEESE = REGISTRY.register("kolache_egg_cheese", KolacheEggCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_SAUSAGE_EGG_CHEESE = REGISTRY.register("kolache_sausage_egg_cheese", KolacheSausageEggCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_SPINACH_CHEESE = REGISTRY.register("kolache_spinach_cheese", KolacheSpinachCheeseItem::new);
	public static final DeferredItem<Item> KOLACHE_POTATO_EGG_CHEESE = REGISTRY.register("kolache_potato_egg_cheese", KolachePotatoEggCheeseItem::new);
	/**
	 * The fruit_, fruits_ and jar_ families are separate ids. For example, fruit_apple and
	 * jar_apple are two distinct items, and nothing in this class ties one to the other.
	 */
	public static final DeferredItem<Item> FRUIT_APPLE = REGISTRY.register("fruit_apple", FruitAppleItem::new);
	public static final DeferredItem<Item> FRUIT_CREAM_CHEESE = REGISTRY.register("fruit_cream_cheese", FruitCreamCheeseItem::new);
	/**
	 * Where an entry sits in this list changes only the order of the register calls, not its id.
	 * Moving SPICE_SAUSAGE next to the other spice_ entries would leave every id the same.
	 */
	public static final DeferredItem<Item> SPICE_SAUSAGE = REGISTRY.register("spice_sausage", SpiceSausageItem::new);
	public static final DeferredItem<Item> FRUITS_PEPPER_GREEN = REGISTRY.register("fruits_pepper_green", FruitsPepperGreenItem::new);
	public static final DeferredItem<Item> FRUITS_PEPPER_DRIED = REGISTRY.register("fruits_pepper_dried", FruitsPepperDriedItem::new);
	public static final DeferredItem<Item> FRUITS_SAGE = REGISTRY.register("fruits_sage", FruitsSageItem::new);
	/**
	 * The block item takes the path fruits_salt from the block's id. Blocks and items live in
	 * separate registries, so sharing the path is allowed. A direct
	 * REGISTRY.register("fruits_salt", ...) here would clash, though. fireResistant keeps the
	 * dropped item entity from burning in fire or lava. It is the only block item given
	 * non-default properties.
	 */
	public static final DeferredItem<Item> FRUITS_SALT = block(KolachesModBlocks.FRUITS_SALT, new Item.Properties().fireResistant());
	public static final DeferredItem<Item> FRUITS_PEPPERCORN = REGISTRY.register("fruits_peppercorn", FruitsPeppercornItem::new);
	public static final DeferredItem<Item> FRUITS_SPINACH = REGISTRY.register("fruits_spinach", FruitsSpinachItem::new);
	/**
	 * Placing this item puts down the CHEESE_MAKER block, whose block entity type and item-handler
	 * capability are set up in KolachesModBlockEntities.
	 */
	public static final DeferredItem<Item> CHEESE_MAKER = block(KolachesModBlocks.CHEESE_MAKER);
	public static final DeferredItem<Item> FRUIT_CARROT = REGISTRY.register("fruit_carrot", FruitCarrotItem::new);
	public static final DeferredItem<Item> FRUIT_BEET = REGISTRY.register("fruit_beet", FruitBeetItem::new);
	public static final DeferredItem<Item> FRUIT_CHORUS = REGISTRY.register("fruit_chorus", FruitChorusItem::new);
	public static final DeferredItem<Item> FRUIT_HONEY = REGISTRY.register("fruit_honey", FruitHoneyItem::new);
	public static final DeferredItem<Item> FRUIT_MELON = REGISTRY.register("fruit_melon", FruitMelonItem::new);
	public static final DeferredItem<Item> FRUIT_PUMPKIN = REGISTRY.register("fruit_pumpkin", FruitPumpkinItem::new);
	public static final DeferredItem<Item> FRUIT_SWEET_BERRY = REGISTRY.register("fruit_sweet_berry", FruitSweetBerryItem::new);
	/**
	 * These jar_ ids complete the set begun by jar_apple and jar_cream_cheese above, so jar_ ids
	 * appear in two places in this list.
	 */
	public static final DeferredItem<Item> JAR_BEET = REGISTRY.register("jar_beet", JarBeetItem::new);
	public static final DeferredItem<Item> JAR_CARROT = REGISTRY.register("jar_carrot", JarCarrotItem::new);
	public static final DeferredItem<Item> JAR_CHORUS = REGISTRY.register("jar_chorus", JarChorusItem::new);
	public static final DeferredItem<Item> JAR_HONEY = REGISTRY.register("jar_honey", JarHoneyItem::new);
	public static final DeferredItem<Item> JAR_MELON = REGISTRY.register("jar_melon", JarMelonItem::new);
	public static final DeferredItem<Item> JAR_PUMPKIN = REGISTRY.register("jar_pumpkin", JarPumpkinItem::new);
	public static final DeferredItem<Item> JAR_SWEET_BERRY = REGISTRY.register("jar_sweet_berry", JarSweetBerryItem::new);
	public static final DeferredItem<Item> FLOUR = REGISTRY.register("flour", FlourItem::new);
	/**
	 * The plant blocks get block items through the one-argument helper, so they use default
	 * properties, just like the machine items.
	 */
	public static final DeferredItem<Item> PLANT_SPINACH = block(KolachesModBlocks.PLANT_SPINACH);
	public static final DeferredItem<Item> PLANT_PEPPERCORN = block(KolachesModBlocks.PLANT_PEPPERCORN);
	public static final DeferredItem<Item> PLANT_PEPPER = block(KolachesModBlocks.PLANT_PEPPER);
	public static final DeferredItem<Item> PLANT_SAGE = block(KolachesModBlocks.PLANT_SAGE);
	public static final DeferredItem<Item> GRINDER = block(KolachesModBlocks.GRINDER);
	public static final DeferredItem<Item> PLANT_TOMATO = block(KolachesModBlocks.PLANT_TOMATO);
	/**
	 * fruits_tomato is a plain item registered by name. It is distinct from the plant_tomato block
	 * item on the line above, and this class defines no link between them.
	 */
	public static final DeferredItem<Item> FRUITS_TOMATO = REGISTRY.register("fruits_tomato", FruitsTomatoItem::new);
	/**
	 * Fillings are ordinary items created by their own constructors; nothing in this file connects
	 * them to the kolache items that share parts of their names.
	 */
	public static final DeferredItem<Item> FILLING_SHREDDED_CHICKEN = REGISTRY.register("filling_shredded_chicken", FillingShreddedChickenItem::new);
	public static final DeferredItem<Item> FILLING_PULLED_PORK = REGISTRY.register("filling_pulled_pork", FillingPulledPorkItem::new);
	public static final DeferredItem<Item> KOLACHE_CHICKEN_ENCHILADA = REGISTRY.register("kolache_chicken_enchilada", KolacheChickenEnchiladaItem::new);
	/**
	 * With CHEESE_MAKER and GRINDER, these last three block items cover all five blocks that
	 * KolachesModBlockEntities gives block entity types.
	 */
	public static final DeferredItem<Item> MIXER = block(KolachesModBlocks.MIXER);
	public static final DeferredItem<Item> ASSEMBLER = block(KolachesModBlocks.ASSEMBLER);
	public static final DeferredItem<Item> STUFFER = block(KolachesModBlocks.STUFFER);

	/**
	 * Delegates with a fresh default Item.Properties. For example,
	 * block(KolachesModBlocks.GRINDER) registers an item with the path "grinder" that places the
	 * grinder block.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getId() can be read at field initialisation because a deferred holder carries its id
		// from creation. block.get() waits inside the supplier until the items are built, which
		// happens after the blocks are registered. The captured properties object is used once,
		// when that supplier runs.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
