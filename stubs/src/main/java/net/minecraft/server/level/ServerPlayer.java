// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    public final List<Identifier> sounds = new ArrayList<>();
    private final Random random = new Random();
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    /**
     * Messages and sounds are only recorded, not sent; volume and pitch are dropped.
     */
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public void playSound(Identifier sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public Random getRandom() {
        return random;
    }

    public String getScoreboardName() {
        return name;
    }
}
