package dev.slotlock.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint. The client-side behaviour lives in
 * {@link dev.slotlock.client.mixin.AbstractContainerScreenMixin}.
 */
public final class SlotlockClient implements ClientModInitializer {
    /**
     * Left empty: all client behaviour comes from mixins, which need no setup here.
     */
    @Override
    public void onInitializeClient() {
        // Nothing to set up; overlay, tooltip, and predictive click-blocking are done by mixins.
    }
}
