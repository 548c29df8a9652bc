// Stand-in of Minecraft 1.21.1 (not the real thing): the slots a player works with while a container is open.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	/** A copy of each slot's stack, in slot order. */
	public List<ItemStack> getItems() {
		return slots.stream().map(slot -> slot.getItem().copy()).toList();
	}

	/** On the client: each slot takes the stack the server's menu holds. */
	public void initializeContents(int stateId, List<ItemStack> items, ItemStack carried) {
		for (int i = 0; i < items.size(); i++)
			slots.get(i).set(items.get(i));
	}

	public abstract boolean stillValid(Player player);

	/** Shift-click: moves the stack out of the slot and returns what was moved, or EMPTY. */
	public abstract ItemStack quickMoveStack(Player player, int index);

	public void removed(Player player) {
	}
}
