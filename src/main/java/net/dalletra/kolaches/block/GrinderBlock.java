/*
 * Grinder machine block: it gives MachineBlock the grinder tick procedure and a constructor
 * reference that builds a GrinderBlockEntity for each placed block.
 */
package net.dalletra.kolaches.block;

import net.dalletra.kolaches.block.entity.GrinderBlockEntity;
import net.dalletra.kolaches.procedures.GrinderOnTickUpdateProcedure;

/**
 * The grinder machine; each tick runs GrinderOnTickUpdateProcedure.
 */
public class GrinderBlock extends MachineBlock {
	public GrinderBlock() {
		super(GrinderOnTickUpdateProcedure::execute, GrinderBlockEntity::new);
	}
}
