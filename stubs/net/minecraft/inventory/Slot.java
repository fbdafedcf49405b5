// Stand-in for the game's container slot: one index of an inventory, at a place in the window.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    private final int slotIndex;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return inventory.getStackInSlot(slotIndex);
    }

    public void func_75215_d(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
        func_75218_e();
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    public void func_75218_e() {
        inventory.markDirty();
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }
}
