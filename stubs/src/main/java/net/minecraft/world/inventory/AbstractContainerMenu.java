// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public int resyncs;
    private ItemStack carried = ItemStack.EMPTY;

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public void sendAllDataToRemote() {
        // Counts, where Minecraft sends the client every slot.
        resyncs++;
    }

    /** A pick-up or put-down, or a swap with hotbar slot {@code button}. */
    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        Slot slot = getSlot(slotId);
        ItemStack stack = slot.getItem();
        // Unlike Minecraft, no mayPickup or mayPlace check on a swap.
        if (input == ContainerInput.SWAP) {
            Inventory inventory = player.getInventory();
            slot.set(inventory.getItem(button));
            inventory.setItem(button, stack);
        } else if (carried.isEmpty() ? slot.mayPickup(player) : stack.isEmpty() && slot.mayPlace(carried)) {
            slot.set(carried);
            carried = stack;
        }
    }
}
