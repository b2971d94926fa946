// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Set<Identifier> done = new HashSet<>();
    private ServerPlayer player;

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    /** Rewards go out once, when the advancement is done. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        // Any criterion finishes it here; Minecraft first needs every required criterion.
        if (!done.add(advancement.id())) {
            return false;
        }
        advancement.value().rewards().grant(this.player);
        return true;
    }
}
