package net.dalletra.kolaches.block;

import net.dalletra.kolaches.block.entity.CheeseMakerBlockEntity;
import net.dalletra.kolaches.procedures.CheeseMakerOnTickUpdateProcedure;

/**
 * The cheese maker machine; each tick runs CheeseMakerOnTickUpdateProcedure.
 */
public class CheeseMakerBlock extends MachineBlock {
	public CheeseMakerBlock() {
		super(CheeseMakerOnTickUpdateProcedure::execute, CheeseMakerBlockEntity::new);
	}
}
