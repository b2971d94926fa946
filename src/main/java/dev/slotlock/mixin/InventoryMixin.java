/*
 * Steers player Inventory item placement away from sealed indices, checking each index through
 * SlotlockState.isBlocked with the inventory's owning player. getFreeSlot is replaced outright,
 * getSlotWithRemainingSpace is corrected only when vanilla's pick is sealed, and
 * removeFromSelected and indexed add are cut off at their start.
 */
package dev.slotlock.mixin;

import dev.slotlock.SlotlockState;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps item movement out of sealed slots.
 *
 * <ul>
 *   <li>{@code getFreeSlot} / {@code getSlotWithRemainingSpace} skip sealed slots so pickups never
 *       land in a locked slot.</li>
 *   <li>{@code removeFromSelected} returns nothing when the selected slot is sealed.</li>
 *   <li>{@code add(int, ItemStack)} refuses to place a stack into a sealed slot.</li>
 * </ul>
 */
@Mixin(Inventory.class)
public abstract class InventoryMixin {
	@Shadow
	@Final
	public Player player;

	@Shadow
	public abstract NonNullList<ItemStack> getNonEquipmentItems();

	@Shadow
	protected abstract boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin);

	@Inject(method = "getFreeSlot", at = @At("HEAD"), cancellable = true)
	private void slotlock$skipBlockedFree(CallbackInfoReturnable<Integer> info) {
		// Returns the first empty, unsealed index, or -1 if none; e.g. with index 0 empty but
		// sealed and index 3 empty, the result is 3.
		NonNullList<ItemStack> items = this.getNonEquipmentItems();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEmpty() && !SlotlockState.isBlocked(this.player, i)) {
				info.setReturnValue(i);
				return;
			}
		}
		info.setReturnValue(-1);
	}

	@Inject(method = "getSlotWithRemainingSpace", at = @At("RETURN"), cancellable = true)
	private void slotlock$skipBlockedMerge(ItemStack stack, CallbackInfoReturnable<Integer> info) {
		// A vanilla result of -1, or one pointing to an unsealed index, is left untouched.
		int index = info.getReturnValueI();
		if (index != -1 && SlotlockState.isBlocked(this.player, index)) {
			NonNullList<ItemStack> items = this.getNonEquipmentItems();
			// Rescans from 0 with the same space test, skipping sealed indices; -1 means only
			// sealed slots had room.
			for (int i = 0; i < items.size(); i++) {
				if (this.hasRemainingSpaceForItem(items.get(i), stack) && !SlotlockState.isBlocked(this.player, i)) {
					info.setReturnValue(i);
					return;
				}
			}
			info.setReturnValue(-1);
		}
	}

	@Inject(method = "removeFromSelected", at = @At("HEAD"), cancellable = true)
	private void slotlock$blockDropSelected(boolean all, CallbackInfoReturnable<ItemStack> info) {
		Inventory self = (Inventory) (Object) this;
		// Returning EMPTY means dropping from a sealed selected hotbar slot removes nothing.
		if (SlotlockState.isBlocked(this.player, self.getSelectedSlot())) {
			info.setReturnValue(ItemStack.EMPTY);
		}
	}

	@Inject(method = "add(ILnet/minecraft/world/item/ItemStack;)Z", at = @At("HEAD"), cancellable = true)
	private void slotlock$blockDirectAdd(int index, ItemStack stack, CallbackInfoReturnable<Boolean> info) {
		// Only a non-empty stack aimed at a sealed index is refused with false; empty stacks and
		// negative or unsealed indices continue into vanilla add.
		if (index >= 0 && SlotlockState.isBlocked(this.player, index) && !stack.isEmpty()) {
			info.setReturnValue(Boolean.FALSE);
		}
	}
}
