// Stand-in for the client's container screen: it centres the window, finds the slot under a
// click, and prints the stacks of its slots when drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (height - field_147000_g) / 2;
    }

    /**
     * No foreground layer, hover highlight or tooltip is drawn, unlike Minecraft's container
     * screen, and stacks are printed rather than drawn.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_75216_d()) {
                Minecraft.print("slot " + slot.field_75222_d + ": " + slot.func_75211_c() + " at "
                        + (field_147003_i + slot.field_75223_e) + "," + (field_147009_r + slot.field_75221_f));
            }
        }
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot clicked = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = field_147003_i + slot.field_75223_e;
            int y = field_147009_r + slot.field_75221_f;
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                clicked = slot;
            }
        }
        boolean outside = mouseX < field_147003_i || mouseY < field_147009_r
                || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
        int slotId = clicked != null ? clicked.field_75222_d : outside ? -999 : -1;
        if (slotId != -1) {
            // Only left shift makes a shift click here; Minecraft also takes right shift and
            // handles drag-splitting and double-clicks, which this skips.
            func_146984_a(clicked, slotId, mouseButton, Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) ? 1 : 0);
        }
    }

    protected void func_146984_a(Slot slot, int slotId, int mouseButton, int clickType) {
        if (slot != null) {
            slotId = slot.field_75222_d;
        }
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, mouseButton, clickType, field_146297_k.field_71439_g);
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }
}
