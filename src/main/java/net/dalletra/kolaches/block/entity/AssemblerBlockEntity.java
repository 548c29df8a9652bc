/*
 * Assembler block entity: six slots kept by MachineBlockEntity, with slot 5 the only output, and a
 * menu built as AssemblerGUIMenu.
 */
package net.dalletra.kolaches.block.entity;

import io.netty.buffer.Unpooled;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.world.inventory.AssemblerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Assembler slots: 0 dough, 1 to 3 fillings, 4 fuel, 5 output.
 */
public class AssemblerBlockEntity extends MachineBlockEntity {
	public AssemblerBlockEntity(BlockPos pos, BlockState state) {
		// Size 6, with output slot 5; the ASSEMBLER holder is resolved here, so this works only
		// after the block entity types are registered.
		super(KolachesModBlockEntities.ASSEMBLER.get(), pos, state, 6, 5);
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position goes into a fresh buffer because the menu constructor reads it back as
		// extra data, in the same form as the buffer sent when the menu opens.
		return new AssemblerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
