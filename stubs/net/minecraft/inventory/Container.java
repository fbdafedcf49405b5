// Stand-in for the game's container: the slots of an open window, shift-click transfer, stack
// merging and the clicks that PlayerControllerMP applies.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public List<ItemStack> field_75153_a = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * Moves the stack into slots start..end-1: onto equal items first, then into empty slots.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && stack.isItemEqual(there) && there.field_77994_a < ItemStack.MAX_STACK_SIZE) {
                    int added = Math.min(stack.field_77994_a, ItemStack.MAX_STACK_SIZE - there.field_77994_a);
                    there.field_77994_a += added;
                    stack.field_77994_a -= added;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && there == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * Keeps field_75153_a a copy of what each slot holds; the stand-in has no watchers to send
     * changes to.
     */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            field_75153_a.set(i, stack == null ? null : stack.func_77946_l());
        }
    }

    public void func_75134_a(EntityPlayer player) {
        player.field_71071_by.heldStack = null;
    }

    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Mode 0 picks up or puts down a stack with the mouse's held stack; mode 1 is a shift-click.
     */
    public ItemStack slotClick(int slotId, int button, int mode, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return null;
        }
        Slot slot = field_75151_b.get(slotId);
        if (mode == 1) {
            return slot.func_82869_a(player) ? func_82846_b(player, slotId) : null;
        }
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack there = slot.func_75211_c();
        if (inventory.heldStack == null && there != null && slot.func_82869_a(player)) {
            inventory.heldStack = there;
            slot.func_75215_d(null);
        } else if (inventory.heldStack != null && there == null && slot.func_75214_a(inventory.heldStack)) {
            slot.func_75215_d(inventory.heldStack);
            inventory.heldStack = null;
        }
        return there;
    }
}
