// Stand-in of DataFixerUpper (not the real thing): decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
	DataResult<A> decode(JsonObject json);

	default Codec<A> codec() {
		return json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + json);
	}

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}
}
