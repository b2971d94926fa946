// Stand-in for Minecraft: records what it is asked to draw.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add("fill " + x0 + "," + y0 + " to " + x1 + "," + y1 + " #" + Integer.toHexString(color));
    }

    /**
     * Font, color and shadow are ignored; only the text and its position are kept.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text '" + text + "' at " + x + "," + y);
    }

    public void setTooltipForNextFrame(Component tooltip, int x, int y) {
        drawn.add("tooltip '" + tooltip.getString() + "'");
    }
}
