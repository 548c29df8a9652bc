/*
 * Cheese maker block entity: three slots kept by MachineBlockEntity, two of them outputs, and a
 * menu built as CheeseMakerGUIMenu.
 */
package net.dalletra.kolaches.block.entity;

import io.netty.buffer.Unpooled;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.world.inventory.CheeseMakerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Cheese maker slots: 0 ingredient, 1 output, 2 the empty buckets given back.
 */
public class CheeseMakerBlockEntity extends MachineBlockEntity {
	public CheeseMakerBlockEntity(BlockPos pos, BlockState state) {
		// Output slots {1, 2}: both the output and the returned buckets refuse inserts, so
		// canPlaceItem allows only slot 0.
		super(KolachesModBlockEntities.CHEESE_MAKER.get(), pos, state, 3, 1, 2);
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The menu reads the machine's position back from this buffer as its extra data.
		return new CheeseMakerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
