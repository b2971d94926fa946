// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        // Unlike Minecraft's menu, there are no crafting slots.
        for (int i = 0; i < 41; i++) {
            slots.add(new Slot(inventory, i, 8 + i % 9 * 18, 8 + i / 9 * 18));
        }
    }
}
