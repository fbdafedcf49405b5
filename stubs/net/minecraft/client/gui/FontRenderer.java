// Stand-in for the client's font renderer: every character is 6 pixels wide, and a drawn string
// is printed instead of rendered.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int colour) {
        Minecraft.print("text: \"" + text + "\" at " + x + "," + y + " colour " + Integer.toHexString(colour));
        return x + func_78256_a(text);
    }
}
