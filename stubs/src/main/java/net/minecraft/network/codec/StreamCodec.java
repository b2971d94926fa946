// Stand-in for Minecraft: writes a value to a netty buffer and reads it back.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.function.*;

public record StreamCodec<V>(BiConsumer<ByteBuf, V> encode, Function<ByteBuf, V> decode) {
    public <O> StreamCodec<O> apply(Function<StreamCodec<V>, StreamCodec<O>> operation) {
        return operation.apply(this);
    }

    public <O> StreamCodec<O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        return new StreamCodec<>((buf, value) -> encode.accept(buf, from.apply(value)), buf -> to.apply(decode.apply(buf)));
    }
}
