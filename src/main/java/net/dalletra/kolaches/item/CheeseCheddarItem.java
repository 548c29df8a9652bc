/*
 * Plain item with default properties, no food value and no behaviour.
 */
package net.dalletra.kolaches.item;

import net.minecraft.world.item.Item;

public class CheeseCheddarItem extends Item {
	public CheeseCheddarItem() {
		super(new Item.Properties());
	}
}
