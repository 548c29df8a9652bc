// Stand-in of Minecraft 1.21.1 (not the real thing): a player on the server's side or, as Minecraft.getInstance().player,
// the client's own.
package net.minecraft.world.entity.player;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	@Nullable
	public AbstractContainerMenu containerMenu;
	private int containerCounter;

	public Player(Level level, String name) {
		super(level, name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Opens the provider's menu with the block position as its extra data; the client side then
	 * builds its own menu from that data, shows the menu's screen, and its slots take what this
	 * menu holds.
	 */
	public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
		if (provider == null)
			return OptionalInt.empty();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
		data.writeBlockPos(pos);
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName(), data);
		AbstractContainerMenu shown = Minecraft.getInstance().player.containerMenu;
		if (shown != null && shown != menu && shown.containerId == containerCounter)
			shown.initializeContents(0, menu.getItems(), ItemStack.EMPTY);
		return OptionalInt.of(containerCounter);
	}

	/** Closes the open menu and, for the client's player, its screen. */
	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		containerMenu = null;
		if (Minecraft.getInstance().player == this && Minecraft.getInstance().screen != null)
			Minecraft.getInstance().setScreen(null);
	}
}
