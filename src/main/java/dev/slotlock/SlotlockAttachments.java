package dev.slotlock;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Fabric data attachment definition for the blocked-slot set.
 *
 * <p>The set lives on the player entity. It is saved with the player via {@code persistent},
 * kept across death via {@code copyOnDeath}, and synced to the owning client via {@code syncWith}.
 */
public final class SlotlockAttachments {
    /**
     * Saved as a plain int list. Loading through a LinkedHashSet drops duplicates and keeps
     * first-seen order, so [3, 3, 7] loads as {3, 7}. The result is unmodifiable, so callers must
     * replace the whole set, never mutate it.
     */
    public static final Codec<Set<Integer>> CODEC = Codec.INT
            .listOf()
            .xmap(
                    list -> Collections.unmodifiableSet(new LinkedHashSet<>(list)),
                    set -> List.copyOf(set)
            );
    /**
     * The wire format matches the disk format, so the owning client receives the same
     * deduplicated, read-only set.
     */
    public static final StreamCodec<ByteBuf, Set<Integer>> STREAM_CODEC = ByteBufCodecs.INT
            .apply(ByteBufCodecs.list())
            .map(
                    list -> Collections.unmodifiableSet(new LinkedHashSet<>(list)),
                    set -> new ArrayList<>(set)
            );

    /** Players start with no sealed slots; the set survives death. */
    public static final AttachmentType<Set<Integer>> BLOCKED_SLOTS = AttachmentRegistry.create(
            SlotlockMod.id("blocked_slots"),
            builder -> builder
                    .initializer(Set::of)
                    .persistent(CODEC)
                    .copyOnDeath()
                    .syncWith(STREAM_CODEC, AttachmentSyncPredicate.targetOnly()));

    private SlotlockAttachments() {
    }

    /** Force class loading so the attachment is registered before any access. */
    public static void register() {
        // Reading BLOCKED_SLOTS here runs the class's static initializer, which performs the
        // registration.
        SlotlockMod.LOGGER.debug("Registered attachment {}", BLOCKED_SLOTS);
    }
}
