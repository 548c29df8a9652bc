package net.dalletra.kolaches.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A machine's menu: reads the machine's position from extraData and binds slots to its block
 * entity. The screens read world, x, y, z and entity. Shift-clicking moves nothing.
 */
public abstract class MachineGUIMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public final int x, y, z;
	private final Container container;

	protected MachineGUIMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		BlockPos pos = extraData.readBlockPos();
		this.entity = inv.player;
		this.world = inv.player.level();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		this.container = (Container) world.getBlockEntity(pos);
	}

	protected void addInputSlot(int index, int left, int top) {
		this.addSlot(new Slot(container, index, left, top));
	}

	protected void addOutputSlot(int index, int left, int top) {
		this.addSlot(new Slot(container, index, left, top) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		});
	}

	/**
	 * The player's three inventory rows, then the hotbar, in the usual places of a 176x166 panel.
	 */
	protected void addPlayerInventory(Inventory inv) {
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}
}
