// Stand-in of DataFixerUpper (not the real thing): a decoded value or a lazily built error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<A> {
	private final Optional<A> result;
	private final Optional<Error<A>> error;

	private DataResult(Optional<A> result, Optional<Error<A>> error) {
		this.result = result;
		this.error = error;
	}

	public static <A> DataResult<A> success(A value) {
		return new DataResult<>(Optional.of(value), Optional.empty());
	}

	public static <A> DataResult<A> error(Supplier<String> message) {
		return new DataResult<>(Optional.empty(), Optional.of(new Error<>(message)));
	}

	public Optional<A> result() {
		return result;
	}

	public Optional<Error<A>> error() {
		return error;
	}

	public boolean isSuccess() {
		return error.isEmpty();
	}

	public boolean isError() {
		return error.isPresent();
	}

	public <B> DataResult<B> map(Function<? super A, ? extends B> function) {
		return flatMap(value -> success(function.apply(value)));
	}

	public <B> DataResult<B> flatMap(Function<? super A, ? extends DataResult<B>> function) {
		return isSuccess() ? function.apply(result.get()) : error(error.get().messageSupplier());
	}

	public A getOrThrow() {
		return result.orElseThrow(() -> new IllegalStateException(error.get().message()));
	}

	/**
	 * Unlike the library's Error, this one carries no partial result and no lifecycle, so a failed
	 * decode never yields any value.
	 */
	public record Error<A>(Supplier<String> messageSupplier) {
		public String message() {
			return messageSupplier.get();
		}
	}
}
