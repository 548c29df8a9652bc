// Stand-in of NeoForge (not the real thing): lets a level answer capability queries at a position.
package net.neoforged.neoforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface ILevelExtension {
	/** What the block entity at pos offers for cap, through what RegisterCapabilitiesEvent registered; null if nothing. */
	@Nullable
	default <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, @Nullable C context) {
		return cap.getCapability((Level) this, pos, context);
	}
}
