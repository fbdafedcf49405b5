// Stand-in for the game's item stack: an item, named, and a count of at most 64.
package net.minecraft.item;

public class ItemStack {
    public static final int MAX_STACK_SIZE = 64;

    public final String item;
    public int field_77994_a;

    public ItemStack(String item, int stackSize) {
        this.item = item;
        this.field_77994_a = stackSize;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a);
    }

    public boolean isItemEqual(ItemStack other) {
        return other != null && item.equals(other.item);
    }

    @Override
    public String toString() {
        return item + " x" + field_77994_a;
    }
}
