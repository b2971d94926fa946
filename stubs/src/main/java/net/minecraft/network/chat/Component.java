// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    /**
     * Minecraft keeps translations in Language, not here.
     */
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args, null);
    }

    String getString();
}
