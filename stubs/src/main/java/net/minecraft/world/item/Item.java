// Stand-in of Minecraft 1.21.1 (not the real thing): an item kind with its properties.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	/** The block item of each block, filled as block items are made. */
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	@Nullable
	public FoodProperties getFoodProperties() {
		return properties.food;
	}

	public int getDefaultMaxStackSize() {
		return properties.maxStackSize;
	}

	@Nullable
	public Item getCraftingRemainingItem() {
		return properties.craftingRemainingItem;
	}

	/** "item.ns.path" from the registry id. */
	public String getDescriptionId() {
		return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public static class Properties {
		private FoodProperties food;
		private int maxStackSize = 64;
		private Item craftingRemainingItem;

		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}

		/** Only dropped items in fire or lava would care; there are none here. */
		public Properties fireResistant() {
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties craftRemainder(Item craftingRemainingItem) {
			this.craftingRemainingItem = craftingRemainingItem;
			return this;
		}
	}
}
