// Stand-in for the client's screen base class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int height;
    public FontRenderer field_146289_q;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    /**
     * The mouse event that handleMouseInput reads: a point of the scaled screen and the button
     * pressed, -1 for none.
     */
    public int eventX;
    public int eventY;
    public int eventButton = -1;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.height = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146281_b() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    /**
     * The host's keyboard input: one key typed into this screen.
     */
    public void handleKeyboardInput(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }

    public void func_73876_c() {
    }

    public void func_146274_d() {
        if (eventButton >= 0) {
            func_73864_a(eventX, eventY, eventButton);
        }
    }
}
