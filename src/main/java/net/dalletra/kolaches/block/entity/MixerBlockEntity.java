/*
 * Mixer block entity: four slots kept by MachineBlockEntity, with slot 3 the only output, and a
 * menu built as MixerGUIMenu.
 */
package net.dalletra.kolaches.block.entity;

import io.netty.buffer.Unpooled;
import net.dalletra.kolaches.init.KolachesModBlockEntities;
import net.dalletra.kolaches.world.inventory.MixerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Mixer slots: 0 base, 1 spice, 2 fluid, 3 output.
 */
public class MixerBlockEntity extends MachineBlockEntity {
	public MixerBlockEntity(BlockPos pos, BlockState state) {
		// Size 4, with output slot 3, so canPlaceItem allows the base, spice and fluid slots 0 to
		// 2.
		super(KolachesModBlockEntities.MIXER.get(), pos, state, 4, 3);
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The menu reads the machine's position back from this buffer as its extra data.
		return new MixerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
