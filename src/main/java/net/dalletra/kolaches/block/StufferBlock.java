package net.dalletra.kolaches.block;

import net.dalletra.kolaches.block.entity.StufferBlockEntity;
import net.dalletra.kolaches.procedures.StufferOnTickUpdateProcedure;

/**
 * The stuffer machine, which makes sausages; each tick runs StufferOnTickUpdateProcedure.
 */
public class StufferBlock extends MachineBlock {
	public StufferBlock() {
		super(StufferOnTickUpdateProcedure::execute, StufferBlockEntity::new);
	}
}
