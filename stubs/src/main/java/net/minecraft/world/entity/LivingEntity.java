// Stand-in of Minecraft 1.21.1 (not the real thing): an entity that uses items and carries effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private ItemStack useItem = ItemStack.EMPTY;

	protected LivingEntity(Level level, String name) {
		super(level, name);
	}

	/** Replaces the same effect. */
	public boolean addEffect(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	/** Starts using (eating) the stack; a cancelled start event stops it. */
	public void startUsingItem(ItemStack stack) {
		if (!NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack)).isCanceled())
			useItem = stack;
	}

	/** Finishes using the item: the finish event fires. */
	public void completeUsingItem() {
		if (useItem.isEmpty())
			return;
		NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, useItem));
		useItem = ItemStack.EMPTY;
	}
}
