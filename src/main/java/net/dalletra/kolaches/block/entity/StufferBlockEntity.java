/*
 * Stuffer block entity: four slots kept by MachineBlockEntity, with slot 3 the only output, and a
 * menu built as SausageMakerGUIMenu.
 */
package net.dalletra.kolaches.block.entity;

import io.netty.buffer.Unpooled;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.world.inventory.SausageMakerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stuffer slots: 0 filling, 1 spice, 3 output; slot 2 is unused and not shown in the menu.
 */
public class StufferBlockEntity extends MachineBlockEntity {
	public StufferBlockEntity(BlockPos pos, BlockState state) {
		// Size 4, with only slot 3 marked as output, so canPlaceItem allows slots 0 to 2, the
		// unused slot 2 included.
		super(KolachesModBlockEntities.STUFFER.get(), pos, state, 4, 3);
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The stuffer opens the menu type named after the sausage maker and passes its position as
		// extra data.
		return new SausageMakerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
