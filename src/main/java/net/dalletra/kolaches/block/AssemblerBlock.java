package net.dalletra.kolaches.block;

import net.dalletra.kolaches.block.entity.AssemblerBlockEntity;
import net.dalletra.kolaches.procedures.AssemblerOnTickUpdateProcedure;

/**
 * The assembler machine, which fills dough into kolaches; each tick runs AssemblerOnTickUpdateProcedure.
 */
public class AssemblerBlock extends MachineBlock {
	public AssemblerBlock() {
		super(AssemblerOnTickUpdateProcedure::execute, AssemblerBlockEntity::new);
	}
}
