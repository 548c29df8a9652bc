/*
 * Edible item restoring 5 hunger with a 1.1 saturation modifier, eatable even on a full hunger
 * bar.
 */
package net.dalletra.kolaches.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class KolacheEggCheeseItem extends Item {
	public KolacheEggCheeseItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(1.1f).alwaysEdible().build()));
	}
}
