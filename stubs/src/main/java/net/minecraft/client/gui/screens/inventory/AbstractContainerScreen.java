// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu) {
        this.menu = menu;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        hoveredSlot = null;
        for (Slot slot : menu.slots) {
            if (mouseX >= slot.x && mouseX < slot.x + 16 && mouseY >= slot.y && mouseY < slot.y + 16) {
                hoveredSlot = slot;
            }
            extractSlot(graphics, slot, mouseX, mouseY);
        }
        extractTooltip(graphics, mouseX, mouseY);
    }

    protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY) {
    }

    protected void extractTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && !hoveredSlot.getItem().isEmpty()) {
            graphics.setTooltipForNextFrame(Component.translatable(hoveredSlot.getItem().item), mouseX, mouseY);
        }
    }

    /**
     * Minecraft routes this through the game mode, which also sends the click to the server; here
     * it goes straight to menu.clicked.
     */
    public void slotClicked(Slot slot, int slotId, int button, ContainerInput type) {
        menu.clicked(slotId, button, type, Minecraft.getInstance().player);
    }
}
