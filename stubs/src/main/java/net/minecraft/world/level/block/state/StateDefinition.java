// Stand-in of Minecraft 1.21.1 (not the real thing): the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Block owner;
	private final List<Property<?>> properties;

	private StateDefinition(Block owner, List<Property<?>> properties) {
		this.owner = owner;
		this.properties = Collections.unmodifiableList(properties);
	}

	@Nullable
	public Property<?> getProperty(String name) {
		for (Property<?> property : properties) {
			if (property.getName().equals(name))
				return property;
		}
		return null;
	}

	/** The state with each property at its first value (false for a boolean). */
	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties)
			values.put(property, property.getPossibleValues().get(0));
		return (S) new BlockState(owner, values);
	}

	public static class Builder<O, S> {
		private final Block owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = (Block) owner;
		}

		/**
		 * Only duplicate names are rejected; the game also throws for a name outside lowercase
		 * letters, digits and underscore, or a property with fewer than two values.
		 */
		public Builder<O, S> add(Property<?>... toAdd) {
			for (Property<?> property : toAdd) {
				if (getPropertyNamed(property.getName()))
					throw new IllegalArgumentException(owner + " has multiple properties named " + property.getName());
				properties.add(property);
			}
			return this;
		}

		private boolean getPropertyNamed(String name) {
			return properties.stream().anyMatch(property -> property.getName().equals(name));
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(owner, new ArrayList<>(properties));
		}
	}
}
