/*
 * On each earned advancement that is not a recipe unlock, it picks a random lockable index not yet
 * in the player's blocked set, clears the item at that inventory index, records the index through
 * SlotlockState, then sends a red message naming the slot, plays two sounds and logs the event.
 * Once all 41 indices are sealed, it only sends a dark gray message and changes nothing.
 */
package dev.slotlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

/**
 * Core advancement-to-lock logic.
 */
public final class SlotlockHandler {
    private SlotlockHandler() {
    }

    /**
     * Seals one random still-unlocked slot for {@code player} and notifies them.
     *
     * <p>Recipe-unlock advancements are ignored.
     */
    public static void onAdvancementEarned(ServerPlayer player, AdvancementHolder advancement) {
        // Null player or advancement is ignored rather than thrown on.
        if (player == null || advancement == null) {
            return;
        }
        if (isRecipeUnlock(advancement)) {
            return;
        }

        // getBlocked never returns null; a player with no attachment yields an empty set, so every
        // index becomes a candidate.
        Set<Integer> blocked = SlotlockState.getBlocked(player);

        // Candidate indices that are not sealed yet.
        List<Integer> candidates = new ArrayList<>(SlotIndex.LOCKABLE_COUNT);
        // Scans 0 to 40, so with 3 indices already sealed the list holds 38 entries in ascending
        // order.
        for (int i = 0; i < SlotIndex.LOCKABLE_COUNT; i++) {
            if (!blocked.contains(i)) {
                candidates.add(i);
            }
        }

        if (candidates.isEmpty()) {
            player.sendSystemMessage(
                    Component.translatable("slotlock.message.exhausted").withStyle(ChatFormatting.DARK_GRAY));
            return;
        }

        // nextInt(size) picks a position, not an index; with 38 candidates it returns 0 to 37, and
        // position 0 maps to the lowest unsealed index.
        int chosen = candidates.get(player.getRandom().nextInt(candidates.size()));
        destroySlot(player, chosen);
        SlotlockState.addBlocked(player, chosen);

        // Punishment notice + a harsh sting.
        player.sendSystemMessage(
                Component.translatable("slotlock.message.locked", SlotIndex.displayName(chosen))
                        .withStyle(ChatFormatting.RED));
        player.playSound(SoundEvents.WITHER_BREAK_BLOCK, 0.55F, 0.65F);
        player.playSound(SoundEvents.ANVIL_LAND, 0.35F, 0.5F);

        SlotlockMod.LOGGER.info(
                "Sealed {} for {} after advancement {}", chosen, player.getScoreboardName(), advancement.id());
    }

    /**
     * Recipe-unlock advancements: anything under the {@code recipes/} path, or a hidden advancement
     * whose only reward is recipes.
     */
    private static boolean isRecipeUnlock(AdvancementHolder advancement) {
        // Recipe advancements are filtered by path prefix first, without inspecting rewards.
        if (advancement.id().getPath().startsWith("recipes/")) {
            return true;
        }
        boolean hiddenFromToasts = advancement.value().display().isEmpty();
        // Only recipe rewards count: any experience or loot table makes it a normal advancement
        // that seals a slot.
        boolean grantsRecipesOnly = !advancement.value().rewards().recipes().isEmpty()
                && advancement.value().rewards().experience() == 0
                && advancement.value().rewards().loot().isEmpty();
        return hiddenFromToasts && grantsRecipesOnly;
    }

    private static void destroySlot(ServerPlayer player, int index) {
        // The stack is replaced with EMPTY, not dropped, so the item is destroyed.
        ItemStack existing = player.getInventory().getItem(index);
        if (!existing.isEmpty()) {
            player.getInventory().setItem(index, ItemStack.EMPTY);
        }
    }
}
