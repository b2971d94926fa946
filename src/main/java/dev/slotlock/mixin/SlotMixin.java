package dev.slotlock.mixin;

import dev.slotlock.SlotlockState;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Vanilla predicate gates on {@link Slot}.
 *
 * <p>Hooking {@code mayPlace}/{@code mayPickup}/{@code allowModification} rejects insertion and
 * extraction at one chokepoint. The slot's backing {@code Container} is known here directly, which
 * lets us identify player-inventory slots without scanning.
 */
@Mixin(Slot.class)
public abstract class SlotMixin {
	@Inject(method = "mayPlace", at = @At("HEAD"), cancellable = true)
	private void slotlock$mayPlace(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
		Slot self = (Slot) (Object) this;
		// mayPlace has no player argument, so the owner comes from the backing Inventory. Slots in
		// non-player containers are never gated.
		if (self.container instanceof Inventory inv && SlotlockState.isBlocked(inv.player, self)) {
			cir.setReturnValue(Boolean.FALSE);
		}
	}

	@Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
	private void slotlock$mayPickup(Player player, CallbackInfoReturnable<Boolean> cir) {
		// This checks the acting player. If that player differs from the inventory owner, resolve
		// returns MIN_VALUE and the pickup is allowed.
		if (SlotlockState.isBlocked(player, (Slot) (Object) this)) {
			cir.setReturnValue(Boolean.FALSE);
		}
	}

	@Inject(method = "allowModification", at = @At("HEAD"), cancellable = true)
	private void slotlock$allowModification(Player player, CallbackInfoReturnable<Boolean> cir) {
		// This applies the same gate as mayPickup to modification checks through this slot.
		if (SlotlockState.isBlocked(player, (Slot) (Object) this)) {
			cir.setReturnValue(Boolean.FALSE);
		}
	}
}
