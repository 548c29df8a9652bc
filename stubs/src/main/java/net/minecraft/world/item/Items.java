// Stand-in of Minecraft 1.21.1 (not the real thing): the few vanilla items the mod and its recipes name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = block(Blocks.AIR);
	public static final Item STONE = block(Blocks.STONE);
	public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
	public static final Item DIRT = block(Blocks.DIRT);
	public static final Item COARSE_DIRT = block(Blocks.COARSE_DIRT);
	public static final Item PODZOL = block(Blocks.PODZOL);
	public static final Item ROOTED_DIRT = block(Blocks.ROOTED_DIRT);
	public static final Item PACKED_MUD = block(Blocks.PACKED_MUD);
	public static final Item FARMLAND = block(Blocks.FARMLAND);
	public static final Item SAND = block(Blocks.SAND);
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
	/**
	 * Milk and water buckets here are plain items that leave nothing in crafting, unlike the game,
	 * where they are bucket items whose craft remainder is an empty bucket.
	 */
	public static final Item MILK_BUCKET = register("milk_bucket", new Item.Properties().stacksTo(1));
	public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
	public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
	public static final Item WHEAT = register("wheat", new Item.Properties());
	public static final Item SUGAR = register("sugar", new Item.Properties());
	public static final Item COAL = register("coal", new Item.Properties());
	public static final Item CHARCOAL = register("charcoal", new Item.Properties());
	public static final Item APPLE = register("apple", new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).build()));
	public static final Item BEEF = register("beef", new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build()));
	public static final Item PORKCHOP = register("porkchop", new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build()));

	private static Item block(Block block) {
		return BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
	}

	private static Item register(String name, Item.Properties properties) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item(properties));
	}
}
