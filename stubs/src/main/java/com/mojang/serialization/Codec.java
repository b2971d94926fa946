// Stand-in for DataFixerUpper: converts a value to plain Integers and Lists and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

/**
 * No DynamicOps or DataResult: bad input throws, unlike the library.
 */
public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    public static final Codec<Integer> INT = new Codec<>(value -> value, value -> ((Number) value).intValue());

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(encode).toList(), value -> ((List<?>) value).stream().map(decode).toList());
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>(value -> encode.apply(from.apply(value)), value -> to.apply(decode.apply(value)));
    }
}
