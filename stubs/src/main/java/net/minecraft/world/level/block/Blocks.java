// Stand-in of Minecraft 1.21.1 (not the real thing): the few vanilla blocks the mod names, plus stone.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");
	public static final Block GRASS_BLOCK = register("grass_block");
	public static final Block DIRT = register("dirt");
	public static final Block COARSE_DIRT = register("coarse_dirt");
	public static final Block PODZOL = register("podzol");
	public static final Block ROOTED_DIRT = register("rooted_dirt");
	public static final Block PACKED_MUD = register("packed_mud");
	public static final Block FARMLAND = register("farmland");
	public static final Block SAND = register("sand");

	/**
	 * Plain blocks with no properties or behaviour, unlike the game's farmland, which keeps
	 * moisture, and sand, which falls.
	 */
	private static Block register(String name) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Block(BlockBehaviour.Properties.of()));
	}
}
