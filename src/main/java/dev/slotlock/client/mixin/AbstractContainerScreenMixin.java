package dev.slotlock.client.mixin;

import dev.slotlock.SlotlockState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-side polish: tooltip/overlay rendering and predictive click-blocking for sealed slots.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin<T extends AbstractContainerMenu> {
	@Shadow
	protected Slot hoveredSlot;

	/**
	 * Stamp a highlighted box + 'X' across every slot sealed for this player.
	 */
	@Inject(method = "extractSlot", at = @At("TAIL"))
	private void slotlock$overlay(GuiGraphicsExtractor guiGraphics, Slot slot, int mouseX, int mouseY, CallbackInfo info) {
		LocalPlayer player = Minecraft.getInstance().player;
		// This runs after vanilla draws the slot, so the overlay covers the item icon. Slots
		// outside this player's own inventory never resolve as sealed.
		if (player == null || !SlotlockState.isBlocked(player, slot)) {
			return;
		}

		int x = slot.x;
		int y = slot.y;
		// Translucent dark red wash (AARRGGBB).
		guiGraphics.fill(x, y, x + 16, y + 16, 0xC05C1018);
		// Red border as four thin slab fills.
		guiGraphics.fill(x, y, x + 16, y + 1, 0xF0E11D48);
		// Slots are 16x16, and the four 1-pixel strips form the top, bottom, left and right edges.
		guiGraphics.fill(x, y + 15, x + 16, y + 16, 0xF0E11D48);
		guiGraphics.fill(x, y, x + 1, y + 16, 0xF0E11D48);
		guiGraphics.fill(x + 15, y, x + 16, y + 16, 0xF0E11D48);
		// The offset (5, 4) places the glyph near the centre of the 16-pixel cell.
		guiGraphics.text(Minecraft.getInstance().font, "X", x + 5, y + 4, 0xFFFF6B7A, true);
	}

	/** Show the locked tooltip instead of the item tooltip for sealed slots. */
	@Inject(method = "extractTooltip", at = @At("HEAD"), cancellable = true)
	private void slotlock$lockedTooltip(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, CallbackInfo info) {
		LocalPlayer player = Minecraft.getInstance().player;
		// With no hovered slot there is nothing to replace, so vanilla runs unchanged.
		if (player == null || this.hoveredSlot == null) {
			return;
		}
		if (SlotlockState.isBlocked(player, this.hoveredSlot)) {
			guiGraphics.setTooltipForNextFrame(Component.translatable("slotlock.tooltip.locked"), mouseX, mouseY);
			// Cancelling at HEAD suppresses the item tooltip, so only the locked text is shown.
			info.cancel();
		}
	}

	/**
	 * Predictive click-blocking, so the client does not draw ghost items that snap back.
	 */
	@Inject(method = "slotClicked", at = @At("HEAD"), cancellable = true)
	private void slotlock$blockClientClick(Slot slot, int slotId, int button, ContainerInput type, CallbackInfo info) {
		LocalPlayer player = Minecraft.getInstance().player;
		if (player == null) {
			return;
		}
		// This mirrors the server check in AbstractContainerMenuMixin so the client predicts the
		// same refusal. For SWAP, button is the hotbar key index, so the destination is checked
		// even when the clicked slot is free.
		if (type == ContainerInput.SWAP && SlotlockState.isBlocked(player, button)) {
			info.cancel();
			return;
		}
		// A null slot means the click landed on no slot, and it is left to vanilla.
		if (slot != null && SlotlockState.isBlocked(player, slot)) {
			info.cancel();
		}
	}
}
