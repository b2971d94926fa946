/*
 * Passes each advancement a player finishes, with that player, to
 * SlotlockHandler.onAdvancementEarned by hooking PlayerAdvancements.award where it calls
 * AdvancementRewards.grant.
 */
package dev.slotlock.mixin;

import dev.slotlock.SlotlockHandler;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The advancement hook: the game grants an advancement's rewards once, when it is done.
 */
@Mixin(PlayerAdvancements.class)
public abstract class PlayerAdvancementsMixin {
	/**
	 * Mixin's view of the tracker's own player, the one who earned the advancement.
	 */
	@Shadow
	private ServerPlayer player;

	/**
	 * An INVOKE injection runs just before grant is called, so Slotlock acts before the rewards go
	 * out, and only on award calls that reach grant.
	 */
	@Inject(method = "award", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/advancements/AdvancementRewards;grant(Lnet/minecraft/server/level/ServerPlayer;)V"))
	private void slotlock$onAdvancementDone(AdvancementHolder advancement, String criterion, CallbackInfoReturnable<Boolean> info) {
		SlotlockHandler.onAdvancementEarned(this.player, advancement);
	}
}
