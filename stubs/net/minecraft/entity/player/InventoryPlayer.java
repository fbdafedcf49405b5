// Stand-in for the game's player inventory: 36 main slots and the stack held by the mouse.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack heldStack;

    @Override
    public ItemStack getStackInSlot(int index) {
        return field_70462_a[index];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        field_70462_a[index] = stack;
    }

    @Override
    public void markDirty() {
    }
}
