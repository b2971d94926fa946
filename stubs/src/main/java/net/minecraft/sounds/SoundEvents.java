// Stand-in for Minecraft: a sound is known by its id here.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Identifier WITHER_BREAK_BLOCK = Identifier.fromNamespaceAndPath("minecraft", "entity.wither.break_block");
    public static final Identifier ANVIL_LAND = Identifier.fromNamespaceAndPath("minecraft", "block.anvil.land");

    private SoundEvents() {
    }
}
