// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player player;
    private final NonNullList<ItemStack> items = new NonNullList<>(36, ItemStack.EMPTY);
    private final NonNullList<ItemStack> equipment = new NonNullList<>(5, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public NonNullList<ItemStack> getNonEquipmentItems() {
        return items;
    }

    public ItemStack getItem(int slot) {
        return (slot < 36 ? items : equipment).get(slot % 36);
    }

    public void setItem(int slot, ItemStack stack) {
        (slot < 36 ? items : equipment).set(slot % 36, stack);
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack removeFromSelected(boolean all) {
        ItemStack stack = items.get(selected);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(all ? stack.count : 1);
    }

    public int getFreeSlot() {
        return IntStream.range(0, 36).filter(i -> items.get(i).isEmpty()).findFirst().orElse(-1);
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        return IntStream.range(0, 36).filter(i -> hasRemainingSpaceForItem(items.get(i), stack)).findFirst().orElse(-1);
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin) {
        // Ignores components and uses 64 for every item, unlike Minecraft's max stack size check.
        return !destination.isEmpty() && destination.item.equals(origin.item) && destination.count < 64;
    }

    public boolean add(ItemStack stack) {
        int slot = getSlotWithRemainingSpace(stack);
        // Tries one slot only; Minecraft spreads what is left over further slots.
        return add(slot == -1 ? getFreeSlot() : slot, stack);
    }

    /** True when all of the stack went in. */
    public boolean add(int slot, ItemStack stack) {
        if (slot < 0 || stack.isEmpty()) {
            return false;
        }
        ItemStack existing = getItem(slot);
        if (existing.isEmpty()) {
            setItem(slot, stack.split(stack.count));
        } else if (existing.item.equals(stack.item)) {
            existing.count += stack.split(64 - existing.count).count;
        }
        return stack.isEmpty();
    }
}
