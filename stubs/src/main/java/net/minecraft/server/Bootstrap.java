// Stand-in of Minecraft 1.21.1 (not the real thing): registers the few vanilla entries, blocks before items.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
	public static void bootStrap() {
		Blocks.AIR.getClass();
		Items.AIR.getClass();
		MobEffects.SPEED.getClass();
	}
}
