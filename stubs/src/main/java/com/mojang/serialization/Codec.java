// Stand-in of DataFixerUpper (not the real thing): decodes a value from JSON; only the decoding direction exists.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
	Codec<Double> DOUBLE = json -> json instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsDouble()) : DataResult.error(() -> "Not a number: " + json);
	Codec<Integer> INT = json -> json instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber().intValue()) : DataResult.error(() -> "Not a number: " + json);
	Codec<String> STRING = json -> json instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + json);

	DataResult<A> parse(JsonElement json);

	/**
	 * A missing (or null) key is an error naming the key; an error in the value is prefixed with it.
	 */
	default MapCodec<A> fieldOf(String name) {
		return json -> {
			JsonElement value = json.get(name);
			if (value == null || value.isJsonNull())
				return DataResult.error(() -> "No key " + name + " in " + json);
			return field(name, value);
		};
	}

	/**
	 * Absent gives an empty Optional; a present but invalid value is still an error.
	 */
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return json -> {
			JsonElement value = json.get(name);
			if (value == null || value.isJsonNull())
				return DataResult.success(Optional.empty());
			return field(name, value).map(Optional::of);
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		MapCodec<Optional<A>> optional = optionalFieldOf(name);
		return json -> optional.decode(json).map(value -> value.orElse(defaultValue));
	}

	@SuppressWarnings("unchecked")
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return json -> parse(json).flatMap(value -> (DataResult<S>) to.apply(value));
	}

	private DataResult<A> field(String name, JsonElement value) {
		DataResult<A> result = parse(value);
		return result.isSuccess() ? result : DataResult.error(() -> name + ": " + result.error().get().message());
	}
}
