// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.Optional;

import net.minecraft.network.chat.Component;

/**
 * Keeps only display and rewards, unlike Minecraft's.
 */
public record Advancement(Optional<Component> display, AdvancementRewards rewards) {
}
