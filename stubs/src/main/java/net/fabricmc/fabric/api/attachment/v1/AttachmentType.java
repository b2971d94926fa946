// Stand-in for Fabric API: what its builder configured.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentType<A> {
    public final Identifier identifier;
    public Supplier<A> initializer;
    public Codec<A> persistenceCodec;
    public boolean copyOnDeath;
    public StreamCodec<A> syncCodec;
    public AttachmentSyncPredicate syncPredicate;

    AttachmentType(Identifier identifier) {
        this.identifier = identifier;
    }
}
