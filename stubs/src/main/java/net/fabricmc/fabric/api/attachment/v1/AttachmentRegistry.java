// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static final List<AttachmentType<?>> TYPES = new ArrayList<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> setup) {
        AttachmentType<A> type = new AttachmentType<>(id);
        setup.accept(new Builder<>(type));
        TYPES.add(type);
        return type;
    }

    /**
     * Unlike Fabric API, initializer, persistent and copyOnDeath record nothing here, and syncWith
     * drops its predicate.
     */
    public record Builder<A>(AttachmentType<A> type) {
        public Builder<A> initializer(Supplier<A> initializer) {
            return this;
        }

        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }

        public Builder<A> copyOnDeath() {
            return this;
        }

        public Builder<A> syncWith(StreamCodec<ByteBuf, A> codec, AttachmentSyncPredicate predicate) {
            type.syncCodec = codec;
            return this;
        }
    }
}
