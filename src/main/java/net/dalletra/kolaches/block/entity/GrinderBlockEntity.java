/*
 * Grinder block entity: two slots kept by MachineBlockEntity, input and output, and a menu built
 * as GrinderGUIMenu.
 */
package net.dalletra.kolaches.block.entity;

import io.netty.buffer.Unpooled;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.world.inventory.GrinderGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Grinder slots: 0 input, 1 output.
 */
public class GrinderBlockEntity extends MachineBlockEntity {
	public GrinderBlockEntity(BlockPos pos, BlockState state) {
		// Size 2, with output slot 1, so canPlaceItem allows inserts only into slot 0.
		super(KolachesModBlockEntities.GRINDER.get(), pos, state, 2, 1);
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position is written to a fresh buffer because the menu constructor reads it back as
		// extra data.
		return new GrinderGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
