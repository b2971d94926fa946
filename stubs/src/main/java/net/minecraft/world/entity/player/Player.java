// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.world.inventory.InventoryMenu;

public abstract class Player implements AttachmentTarget {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    /**
     * A plain map; Fabric API injects this storage into entities.
     */
    private final Map<AttachmentType<?>, Object> attached = new HashMap<>();

    public Inventory getInventory() {
        return inventory;
    }

    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attached.get(type);
    }

    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) attached.put(type, value);
    }
}
