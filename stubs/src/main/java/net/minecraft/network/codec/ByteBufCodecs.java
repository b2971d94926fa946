// Stand-in for Minecraft.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>(ByteBuf::writeInt, ByteBuf::readInt);

    private ByteBufCodecs() {
    }

    public static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
        return element -> new StreamCodec<>((buf, list) -> {
            // The count is a plain int here; Minecraft writes a VarInt.
            buf.writeInt(list.size());
            list.forEach(value -> element.encode().accept(buf, value));
        }, buf -> IntStream.range(0, buf.readInt()).mapToObj(i -> element.decode().apply(buf)).toList());
    }
}
