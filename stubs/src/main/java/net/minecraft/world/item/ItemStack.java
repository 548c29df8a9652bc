// Stand-in of Minecraft 1.21.1 (not the real thing): a count of one item kind.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	/** {"id": "ns:path", "count": n}, count 1 when left out. */
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
	).apply(instance, ItemStack::new));
	public static final ItemStack EMPTY = new ItemStack((Void) null);
	@Nullable
	private final Item item;
	private int count;

	private ItemStack(Void empty) {
		this.item = null;
	}

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	/** Air for an empty stack. */
	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public int getMaxStackSize() {
		return getItem().getDefaultMaxStackSize();
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	/** A copy with the given count; the stand-in's stacks carry no components. */
	public ItemStack copyWithCount(int count) {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	/** The same item; the stand-in's stacks carry no components to compare. */
	public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
		return stack.getItem() == other.getItem();
	}

	/** What stays behind when one of this item is used up, such as the bucket of a lava bucket. */
	public ItemStack getCraftingRemainingItem() {
		return getItem().getCraftingRemainingItem() == null ? EMPTY : new ItemStack(getItem().getCraftingRemainingItem());
	}

	/** The item's id and the count; a stack is saved only when not empty. */
	public CompoundTag save(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", getItem().toString());
		tag.putInt("count", getCount());
		return tag;
	}

	/** What save wrote; EMPTY for a tag without an id. */
	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.getString("id").isEmpty() ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
	}

	public Component getHoverName() {
		return Component.translatable(getItem().getDescriptionId());
	}

	/** Ticks this item burns in a furnace-like machine: coal and charcoal 1600, a lava bucket 20000, anything else 0. */
	public int getBurnTime(@Nullable RecipeType<?> recipeType) {
		return is(Items.COAL) || is(Items.CHARCOAL) ? 1600 : is(Items.LAVA_BUCKET) ? 20000 : 0;
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
