// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public record MutableComponent(String key, Object[] args, ChatFormatting style) implements Component {
    /**
     * Returns a copy; Minecraft's mutates and returns this.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        return new MutableComponent(key, args, style);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key),
                Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
    }
}
