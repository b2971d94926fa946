// Stand-in for Fabric API: what its builder configured.
package net.fabricmc.fabric.api.attachment.v1;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

/**
 * Holds only the id and sync codec.
 */
public final class AttachmentType<A> {
    public final Identifier identifier;
    public StreamCodec<ByteBuf, A> syncCodec;

    AttachmentType(Identifier identifier) {
        this.identifier = identifier;
    }
}
