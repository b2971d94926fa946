// Stand-in for Minecraft: writes a value to a netty buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encode, Function<B, V> decode) {
    public <O> StreamCodec<B, O> apply(Function<StreamCodec<B, V>, StreamCodec<B, O>> operation) {
        return operation.apply(this);
    }

    public <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        return new StreamCodec<>((buf, value) -> encode.accept(buf, from.apply(value)), buf -> to.apply(decode.apply(buf)));
    }
}
