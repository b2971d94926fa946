package dev.slotlock;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

/**
 * Typed accessors over the blocked-slot attachment on a player.
 */
public final class SlotlockState {
    private SlotlockState() {
    }

    private static AttachmentTarget target(Player player) {
        // Fabric adds AttachmentTarget to entities, so this cast holds for any player.
        return (AttachmentTarget) player;
    }

    /** The set of container-slot indices that have been blocked on this player. Never null. */
    public static Set<Integer> getBlocked(Player player) {
        Set<Integer> value = target(player).getAttached(SlotlockAttachments.BLOCKED_SLOTS);
        // A missing or empty attachment becomes the shared empty set, so callers never need a null
        // check.
        return (value != null && !value.isEmpty()) ? value : Set.of();
    }

    /** True if the given container slot is currently sealed on this player. */
    public static boolean isBlocked(Player player, int containerSlot) {
        // The range check comes first. Indices outside 0..40 are never reported as sealed, even if
        // they are stored.
        return SlotIndex.isLockable(containerSlot) && getBlocked(player).contains(containerSlot);
    }

    /** Resolves a menu slot to a container slot and reports whether it is sealed. */
    public static boolean isBlocked(Player player, Slot slot) {
        int index = resolve(player, slot);
        // MIN_VALUE marks a slot that is not one of this player's lockable inventory slots. It
        // would also fail isLockable.
        return index != Integer.MIN_VALUE && isBlocked(player, index);
    }

    /** Records a newly sealed slot and returns the updated, immutable set. */
    public static Set<Integer> addBlocked(Player player, int containerSlot) {
        // The stored set is unmodifiable, so a fresh copy is built and reattached. Adding an index
        // that is already present leaves the contents unchanged.
        Set<Integer> next = new LinkedHashSet<>(getBlocked(player));
        next.add(containerSlot);
        Set<Integer> immutable = Collections.unmodifiableSet(next);
        target(player).setAttached(SlotlockAttachments.BLOCKED_SLOTS, immutable);
        return immutable;
    }

    /**
     * Resolves a menu slot to the player-inventory index it represents, or
     * {@link Integer#MIN_VALUE} if it is not a lockable slot of this player's inventory.
     */
    public static int resolve(Player player, Slot slot) {
        if (slot == null || player == null) {
            return Integer.MIN_VALUE;
        }
        // Only slots backed by this player's own Inventory count.
        if (slot.container instanceof Inventory inv) {
            // Another player's Inventory shown in the same menu is never sealed for this player,
            // even at the same index.
            if (inv.player != player) {
                return Integer.MIN_VALUE;
            }
            // This uses the container index, not the menu slot id, so a given inventory slot
            // resolves the same way in every screen.
            int index = slot.getContainerSlot();
            return SlotIndex.isLockable(index) ? index : Integer.MIN_VALUE;
        }
        return Integer.MIN_VALUE;
    }
}
