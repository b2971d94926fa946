// Stand-in for Minecraft's client main: one player's short session.
package net.minecraft.client.main;

import io.netty.buffer.*;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.advancements.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private Main() {
    }

    /**
     * Ignores args and opens no window, unlike the game's main; it plays one fixed session and
     * prints it.
     */
    public static void main(String[] args) {
        ServerPlayer player = new ServerPlayer("Steve");
        // This seed's first pick of the 41 slots is 0.
        player.getRandom().setSeed(44);
        player.getInventory().setItem(0, new ItemStack("torch", 16));
        PlayerAdvancements advancements = new PlayerAdvancements(player);
        for (String path : List.of("story/mine_stone", "recipes/misc/torch")) {
            advancements.award(new AdvancementHolder(Identifier.fromNamespaceAndPath("minecraft", path),
                    new Advancement(Optional.empty(), new AdvancementRewards(0, List.of(), List.of()))), "done");
        }
        player.getInventory().add(new ItemStack("torch", 8));
        player.inventoryMenu.clicked(0, 0, ContainerInput.PICKUP, player);

        // Its client gets the attachments that sync to it.
        LocalPlayer local = new LocalPlayer();
        Minecraft.getInstance().player = local;
        // Fabric API syncs over the network; here each type's codec writes the server value to a
        // buffer and reads the client copy back.
        for (AttachmentType type : AttachmentRegistry.TYPES) {
            ByteBuf buf = Unpooled.buffer();
            type.syncCodec.encode().accept(buf, player.getAttached(type));
            local.setAttached(type, type.syncCodec.decode().apply(buf));
        }
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
        new InventoryScreen(local).extractRenderState(frame, 12, 12);

        player.messages.forEach(line -> System.out.println(((MutableComponent) line).style() + ": " + line.getString()));
        System.out.println("sounds: " + player.sounds + "\nsealed: " + local.getAttached(AttachmentRegistry.TYPES.get(0))
                + "\nhotbar: " + player.getInventory().getNonEquipmentItems().subList(0, 9)
                + "\nclick on slot 0 refused: " + (player.inventoryMenu.resyncs > 0) + "\nframe: " + frame.drawn);
    }
}
