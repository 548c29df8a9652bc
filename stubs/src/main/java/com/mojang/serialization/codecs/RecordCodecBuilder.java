// Stand-in of DataFixerUpper (not the real thing): builds a record codec from field codecs, decoding the fields in order.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * One field of a record O with its value type F. The getter is kept for the signature only;
 * nothing is encoded.
 */
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> decoder;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> decoder) {
		this.getter = getter;
		this.decoder = decoder;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.decoder;
	}

	/**
	 * The codec only decodes, while the library's record codec can also encode through each
	 * field's getter.
	 */
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	/**
	 * Decodes every field in order; the first error is the result.
	 */
	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
		return new RecordCodecBuilder<>(Function.identity(), json -> {
			Object[] values = new Object[fields.length];
			// The loop stops at the first failing field, whereas the library decodes every field
			// and joins all of their error messages into one.
			for (int i = 0; i < fields.length; i++) {
				DataResult<?> result = fields[i].decoder.decode(json);
				if (result.isError())
					return DataResult.error(result.error().get().messageSupplier());
				values[i] = result.result().get();
			}
			return DataResult.success(constructor.apply(values));
		});
	}

	/**
	 * Only group overloads for two to six fields exist here; the library's Instance offers them
	 * for one to sixteen.
	 */
	public static final class Instance<O> {
		private Instance() {
		}

		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
			return new P2<>(t1, t2);
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
			return new P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			return new P4<>(t1, t2, t3, t4);
		}

		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			return new P5<>(t1, t2, t3, t4, t5);
		}

		public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
			return new P6<>(t1, t2, t3, t4, t5, t6);
		}
	}

	/** The fields of a group, in order. */
	private static class Product<O> {
		final RecordCodecBuilder<O, ?>[] fields;

		@SafeVarargs
		Product(RecordCodecBuilder<O, ?>... fields) {
			this.fields = fields;
		}
	}

	public static final class P2<O, T1, T2> extends Product<O> {
		private P2(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
			super(t1, t2);
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
			// The instance argument is ignored here; in the library it is the applicative whose
			// apply combines the fields' results.
			return build(v -> function.apply((T1) v[0], (T2) v[1]), fields);
		}
	}

	public static final class P3<O, T1, T2, T3> extends Product<O> {
		private P3(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
			super(t1, t2, t3);
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), fields);
		}
	}

	public static final class P4<O, T1, T2, T3, T4> extends Product<O> {
		private P4(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			super(t1, t2, t3, t4);
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), fields);
		}
	}

	public static final class P5<O, T1, T2, T3, T4, T5> extends Product<O> {
		private P5(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			super(t1, t2, t3, t4, t5);
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]), fields);
		}
	}

	public static final class P6<O, T1, T2, T3, T4, T5, T6> extends Product<O> {
		private P6(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
			super(t1, t2, t3, t4, t5, t6);
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]), fields);
		}
	}
}
