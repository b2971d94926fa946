package dev.slotlock;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (server) entrypoint for Slotlock.
 *
 * <p>Slotlock turns every advancement into a punishment: on grant, one random, still-unlocked
 * inventory slot is destroyed and permanently sealed.
 */
public final class SlotlockMod implements ModInitializer {
    public static final String MOD_ID = "slotlock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Must run at startup so the attachment type exists before any player data is loaded or
        // synced.
        SlotlockAttachments.register();
        LOGGER.info("Slotlock is watching every advancement.");
    }

    /**
     * Creates an identifier in the {@code slotlock} namespace.
     */
    public static Identifier id(String path) {
        // Example: id("blocked_slots") gives slotlock:blocked_slots, the key the sealed set is
        // stored under.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
