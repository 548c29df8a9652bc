// Stand-in of Minecraft 1.21.1 (not the real thing): read and write access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean isClientSide();

	void scheduleTick(BlockPos pos, Block block, int delay);
}
