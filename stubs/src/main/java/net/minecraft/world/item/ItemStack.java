// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    public final String item;
    public int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        // Count alone decides here, while Minecraft also treats air as empty.
        return count <= 0;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }

    public String toString() {
        return count + " " + item;
    }
}
