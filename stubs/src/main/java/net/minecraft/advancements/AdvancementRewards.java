// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record AdvancementRewards(int experience, List<Identifier> loot, List<Identifier> recipes) {
    public void grant(ServerPlayer player) {
        // The game's own business.
    }
}
