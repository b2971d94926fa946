package dev.slotlock;

import net.minecraft.network.chat.Component;

/**
 * Slot numbering for a player's inventory, as used for locking:
 * <ul>
 *   <li>{@code 0..8}   - hotbar (0 = leftmost)</li>
 *   <li>{@code 9..35}  - main inventory</li>
 *   <li>{@code 36..39} - armor (feet, legs, chest, head)</li>
 *   <li>{@code 40}     - offhand</li>
 * </ul>
 */
public final class SlotIndex {
    public static final int HOTBAR_START = 0;
    public static final int HOTBAR_END = 8;
    public static final int MAIN_START = 9;
    public static final int MAIN_END = 35;
    public static final int ARMOR_FEET = 36;
    public static final int ARMOR_LEGS = 37;
    public static final int ARMOR_CHEST = 38;
    public static final int ARMOR_HEAD = 39;
    public static final int OFFHAND = 40;

    /** One past the highest lockable index; sizes the randomisation pool. */
    public static final int LOCKABLE_COUNT = 41;

    private SlotIndex() {
    }

    /**
     * Accepts exactly 0..40. Any index outside that range, including negatives and
     * Integer.MIN_VALUE, is never treated as sealed.
     */
    public static boolean isLockable(int index) {
        return index >= HOTBAR_START && index < LOCKABLE_COUNT;
    }

    /** Human-readable name for the slot at the given index. */
    public static Component displayName(int index) {
        // Hotbar and main labels count from 1 within their own section: index 0 shows as hotbar 1,
        // index 9 as inventory 1, index 35 as inventory 27.
        if (index >= HOTBAR_START && index <= HOTBAR_END) {
            return Component.translatable("slotlock.slot.hotbar", index + 1);
        }
        if (index >= MAIN_START && index <= MAIN_END) {
            return Component.translatable("slotlock.slot.inventory", index - MAIN_START + 1);
        }
        return switch (index) {
            case ARMOR_FEET -> Component.translatable("slotlock.slot.armor.feet");
            case ARMOR_LEGS -> Component.translatable("slotlock.slot.armor.legs");
            case ARMOR_CHEST -> Component.translatable("slotlock.slot.armor.chest");
            case ARMOR_HEAD -> Component.translatable("slotlock.slot.armor.head");
            case OFFHAND -> Component.translatable("slotlock.slot.offhand");
            // An index outside every known range still gets a label with its raw number rather
            // than failing.
            default -> Component.translatable("slotlock.slot.generic", index);
        };
    }
}
