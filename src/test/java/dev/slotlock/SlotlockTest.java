/*
 * Runs Slotlock through the patched game classes. Each test seals slots, either with
 * SlotlockState.addBlocked or by awarding advancements, then checks chat lines, sounds, slot
 * contents, menu resyncs, drawn frames, codec round trips or slot names. JUnit makes a new
 * instance per test, so player and inventory start fresh, but Minecraft.getInstance().player is
 * static.
 */
package dev.slotlock;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.advancements.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/**
 * Slotlock's jobs, through its mixins as the stand-in loader applies them.
 */
class SlotlockTest {
    private final ServerPlayer player = new ServerPlayer("Alex");
    private final Inventory inventory = player.getInventory();

    /** The chat line sent, as "STYLE text", or null. */
    private String award(String path, Identifier... recipes) {
        // Each call uses a new PlayerAdvancements, so a repeated path would reach the hook again;
        // the given recipes become the reward's recipe list.
        new PlayerAdvancements(player).award(new AdvancementHolder(Identifier.fromNamespaceAndPath("minecraft", path),
                new Advancement(Optional.empty(), new AdvancementRewards(0, List.of(), List.of(recipes)))), "done");
        // Takes the first chat line and removes it, so the next call sees only its own line.
        MutableComponent line = player.messages.isEmpty() ? null : (MutableComponent) player.messages.remove(0);
        return line == null ? null : line.style() + " " + line.getString();
    }

    @Test
    void advancementSealsAndEmptiesAnOpenSlot() {
        // A recipes/ path and an advancement whose reward unlocks a recipe are both expected to
        // send no chat line.
        assertNull(award("recipes/misc/torch"));
        assertNull(award("story/hidden", Identifier.fromNamespaceAndPath("minecraft", "torch")));
        inventory.setItem(0, new ItemStack("stone", 1));
        // Sealing every lockable index but 0 leaves index 0 as the only open one, so the next seal
        // cannot land anywhere else.
        for (int i = 1; i < SlotIndex.LOCKABLE_COUNT; i++) {
            SlotlockState.addBlocked(player, i);
        }

        // Index 0 is named one-based, as Hotbar slot 1, and its stone is expected to become an
        // empty stack, printed as 0 air.
        assertEquals("RED Hotbar slot 1 was destroyed and sealed.", award("story/mine_stone"));
        assertEquals("0 air " + List.of(SoundEvents.WITHER_BREAK_BLOCK, SoundEvents.ANVIL_LAND),
                inventory.getItem(0) + " " + player.sounds);
        // With nothing left open, the advancement only reports it; the set holds LOCKABLE_COUNT -
        // 1 hand-sealed indexes plus index 0.
        assertEquals("DARK_GRAY Every slot is already sealed.", award("story/smelt_iron"));
        assertEquals(SlotIndex.LOCKABLE_COUNT, SlotlockState.getBlocked(player).size());
    }

    @Test
    void serverRefusesClicksOnOwnSealedSlots() {
        ServerPlayer other = new ServerPlayer("Sam");
        inventory.setItem(3, new ItemStack("stone", 1));
        other.getInventory().setItem(3, new ItemStack("sand", 1));
        SlotlockState.addBlocked(player, 3);

        // Both clicks touch Alex's sealed index 3, the SWAP through hotbar button 3, and each is
        // expected to be refused with one resync.
        player.inventoryMenu.clicked(3, 0, ContainerInput.PICKUP, player);
        player.inventoryMenu.clicked(4, 3, ContainerInput.SWAP, player);
        // Sam has nothing sealed, so this pick-up goes through even though Alex clicks it: seals
        // follow the menu's owner.
        other.inventoryMenu.clicked(3, 0, ContainerInput.PICKUP, player);

        assertEquals("[1 stone, 0 air] 2", inventory.getNonEquipmentItems().subList(3, 5) + " " + player.inventoryMenu.resyncs);
        assertEquals("0 air 0", other.getInventory().getItem(3) + " " + other.inventoryMenu.resyncs);
    }

    @Test
    void slotGatesCloseOnSealedSlotsOnly() {
        SlotlockState.addBlocked(player, SlotIndex.OFFHAND);
        Slot sealed = player.inventoryMenu.getSlot(SlotIndex.OFFHAND);
        Slot open = player.inventoryMenu.getSlot(SlotIndex.ARMOR_HEAD);
        assertFalse(sealed.mayPlace(ItemStack.EMPTY) || sealed.mayPickup(player) || sealed.allowModification(player));
        assertTrue(open.mayPlace(ItemStack.EMPTY) && open.mayPickup(player) && open.allowModification(player));
    }

    @Test
    void inventoryKeepsItemsOutOfSealedSlots() {
        inventory.setItem(0, new ItemStack("stone", 10));
        SlotlockState.addBlocked(player, 0);
        SlotlockState.addBlocked(player, 1);
        inventory.setItem(2, new ItemStack("stone", 3));

        // The 5 stone skip sealed index 0 (10 stone) and join index 2, making 8; dirt cannot enter
        // sealed index 1, and selected index 0 gives nothing.
        assertTrue(inventory.add(new ItemStack("stone", 5)));
        assertFalse(inventory.add(1, new ItemStack("dirt", 1)));
        assertTrue(inventory.removeFromSelected(true).isEmpty());
        assertEquals("[10 stone, 0 air, 8 stone]", inventory.getNonEquipmentItems().subList(0, 3).toString());
    }

    @Test
    void clientScreenDrawsSealAndTooltipAndKeepsClicks() {
        LocalPlayer local = new LocalPlayer();
        Minecraft.getInstance().player = local;
        local.getInventory().setItem(0, new ItemStack("stone", 1));
        SlotlockState.addBlocked(local, 0);
        InventoryScreen screen = new InventoryScreen(local);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

        // The fill from 8,8 to 24,24 puts index 0 under the mouse at 12,12, and only one tooltip,
        // the seal's, is expected.
        screen.extractRenderState(graphics, 12, 12);
        screen.slotClicked(local.inventoryMenu.getSlot(0), 0, 0, ContainerInput.PICKUP);
        // Both clicks touch sealed index 0 and are expected to be dropped on the client with no
        // resync.
        screen.slotClicked(local.inventoryMenu.getSlot(1), 1, 0, ContainerInput.SWAP);

        assertEquals(List.of("fill 8,8 to 24,24 #c05c1018", "tooltip 'Sealed slot'"), graphics.drawn.stream()
                .filter(drawn -> drawn.endsWith("c05c1018") || drawn.startsWith("tooltip")).toList());
        assertEquals("1 stone 0", local.getInventory().getItem(0) + " " + local.inventoryMenu.resyncs);
    }

    @Test
    void blockedSetSurvivesSaveAndSync() {
        Set<Integer> blocked = Set.of(3, SlotIndex.OFFHAND);
        ByteBuf buf = Unpooled.buffer();
        SlotlockAttachments.STREAM_CODEC.encode().accept(buf, blocked);

        assertEquals(blocked, SlotlockAttachments.STREAM_CODEC.decode().apply(buf));
        assertEquals(blocked, SlotlockAttachments.CODEC.decode().apply(SlotlockAttachments.CODEC.encode().apply(blocked)));
    }

    @Test
    void slotsAreNamedInWords() {
        // 35 is Inventory slot 27, that is 35 minus the nine hotbar indexes, plus one; 36 to 39
        // are armor from boots up, and 40 the offhand.
        assertEquals(List.of("Inventory slot 27", "Boots slot", "Leggings slot", "Chestplate slot", "Helmet slot",
                "Offhand slot"), List.of(35, 36, 37, 38, 39, 40).stream().map(i -> SlotIndex.displayName(i).getString()).toList());
    }
}
