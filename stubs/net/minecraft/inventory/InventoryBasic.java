// Stand-in for the game's plain fixed-size inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] stacks;

    /**
     * The title and name flag are discarded, unlike the game.
     */
    public InventoryBasic(String title, boolean customName, int size) {
        this.stacks = new ItemStack[size];
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return stacks[index];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        stacks[index] = stack;
    }

    @Override
    public void markDirty() {
    }
}
