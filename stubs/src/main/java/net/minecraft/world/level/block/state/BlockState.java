// Stand-in of Minecraft 1.21.1 (not the real thing): one block kind with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Collections.unmodifiableMap(values);
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
		return property.getValueClass().cast(value);
	}

	/**
	 * Any value is stored unchecked and a new state is built per call, unlike the game, which
	 * throws for a value outside the property's allowed values and returns shared states.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public void onPlace(Level world, BlockPos pos, BlockState oldState, boolean moving) {
		block.onPlace(this, world, pos, oldState, moving);
	}

	public void tick(ServerLevel world, BlockPos pos, RandomSource random) {
		block.tick(this, world, pos, random);
	}

	public boolean canSurvive(LevelReader world, BlockPos pos) {
		return block.canSurvive(this, world, pos);
	}

	public InteractionResult useWithoutItem(Level world, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, world, hit.getBlockPos(), player, hit);
	}

	@Nullable
	public MenuProvider getMenuProvider(Level world, BlockPos pos) {
		return block.getMenuProvider(this, world, pos);
	}

	/**
	 * Equal by block and values, where the game shares one state per combination and compares by
	 * identity.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState other && block == other.block && values.equals(other.values);
	}

	@Override
	public int hashCode() {
		return 31 * block.hashCode() + values.hashCode();
	}

	@Override
	public String toString() {
		return block + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
	}
}
