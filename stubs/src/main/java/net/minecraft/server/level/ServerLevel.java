// Stand-in of Minecraft 1.21.1 (not the real thing): the server's level, which sends block changes and block entity
// update packets to the client's level, as the connection does in the game.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	@Nullable
	private final Level client;

	/** client: the level the client sees; null when no client is connected. */
	public ServerLevel(MinecraftServer server, @Nullable Level client) {
		super(server, false);
		this.client = client;
	}

	/** The client gets the block's state, then the block entity's update packet, if it sends one. */
	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		if (client == null)
			return;
		client.setBlock(pos, getBlockState(pos), flags);
		BlockEntity blockEntity = getBlockEntity(pos);
		ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.getUpdatePacket();
		BlockEntity target = client.getBlockEntity(pos);
		if (packet != null && target != null && target.getType() == packet.getType())
			target.onDataPacket(packet, client.registryAccess());
	}
}
