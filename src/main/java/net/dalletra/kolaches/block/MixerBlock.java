package net.dalletra.kolaches.block;

import net.dalletra.kolaches.block.entity.MixerBlockEntity;
import net.dalletra.kolaches.procedures.MixerOnTickUpdateProcedure;

/**
 * The mixer machine; each tick runs MixerOnTickUpdateProcedure.
 */
public class MixerBlock extends MachineBlock {
	public MixerBlock() {
		super(MixerOnTickUpdateProcedure::execute, MixerBlockEntity::new);
	}
}
