// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    RED, DARK_GRAY
}
