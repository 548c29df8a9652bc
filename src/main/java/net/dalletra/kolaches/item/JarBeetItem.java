/*
 * Plain item with default properties, no food value and no behaviour.
 */
package net.dalletra.kolaches.item;

import net.minecraft.world.item.Item;

public class JarBeetItem extends Item {
	public JarBeetItem() {
		super(new Item.Properties());
	}
}
