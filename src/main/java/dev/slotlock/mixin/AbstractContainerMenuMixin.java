package dev.slotlock.mixin;

import dev.slotlock.SlotlockState;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gates every container click on sealed slots, including the hotbar {@code SWAP} number-key path.
 * Cancelled clicks resync the menu to the remote side.
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
	@Shadow
	public abstract Slot getSlot(int index);

	@Shadow
	public abstract void sendAllDataToRemote();

	@Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
	private void slotlock$blockClick(int slotId, int button, ContainerInput type, Player player, CallbackInfo info) {
		AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;

		// `button` is the hotbar index for number-key swaps.
		if (type == ContainerInput.SWAP && SlotlockState.isBlocked(player, button)) {
			info.cancel();
			// After a cancel, the remote side keeps its own guess of the move. A full resync
			// restores its view of every slot.
			this.sendAllDataToRemote();
			return;
		}

		// Negative or out-of-range ids, such as clicks outside the window, are left to vanilla
		// rather than looked up.
		if (slotId < 0 || slotId >= self.slots.size()) {
			return;
		}
		if (SlotlockState.isBlocked(player, this.getSlot(slotId))) {
			info.cancel();
			this.sendAllDataToRemote();
		}
	}

}
