package net.dalletra.kolaches.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain block with no behaviour of its own.
 */
public class FruitsSaltBlock extends Block {
	public FruitsSaltBlock() {
		super(BlockBehaviour.Properties.of().strength(1f));
	}
}
