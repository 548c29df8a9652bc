// Stand-in of Minecraft 1.21.1 (not the real thing): a registry of entries by id, in registration order.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	@Nullable
	private final Supplier<T> defaultValue;

	public Registry(ResourceKey<? extends Registry<T>> key, @Nullable Supplier<T> defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/** Throws on a taken id, as the game does. */
	public <V extends T> V register(ResourceLocation id, V value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		byId.put(id, value);
		byValue.put(value, id);
		return value;
	}

	/** The entry, or the default entry (air for items) or null when absent. */
	public T get(ResourceLocation id) {
		T value = byId.get(id);
		return value != null || defaultValue == null ? value : defaultValue.get();
	}

	@Nullable
	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	public Set<Map.Entry<ResourceLocation, T>> entrySet() {
		return Collections.unmodifiableMap(byId).entrySet();
	}

	/** Reads an entry by its id; an id that is not registered is an error. */
	public Codec<T> byNameCodec() {
		return Codec.STRING.comapFlatMap(name -> {
			ResourceLocation id;
			try {
				id = ResourceLocation.parse(name);
			} catch (IllegalArgumentException e) {
				return DataResult.error(e::getMessage);
			}
			return byId.containsKey(id) ? DataResult.success(byId.get(id)) : DataResult.error(() -> "Unknown registry key in " + key.location() + ": " + id);
		}, value -> getKey(value).toString());
	}
}
