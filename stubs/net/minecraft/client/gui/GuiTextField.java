// Stand-in for the client's one-line text field. writeText and the deletes change the text
// directly, never through setText.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final FontRenderer fontRenderer;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private int maxLength = 32;
    /**
     * No selection end is kept, unlike Minecraft's field, so writing and deleting never replace a
     * selected range.
     */
    private int cursor;
    private int cursorCounter;
    private boolean focused;
    private boolean canLoseFocus = true;
    private boolean visible = true;
    private int textColor = 0xE0E0E0;

    public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.fontRenderer = fontRenderer;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    public void func_146180_a(String s) {
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
        cursor = text.length();
    }

    public String func_146179_b() {
        return text;
    }

    /**
     * s goes in unfiltered, unlike Minecraft, which strips disallowed characters first; only
     * single typed characters are checked.
     */
    public void func_146191_b(String s) {
        String allowed = s.substring(0, Math.max(0, Math.min(s.length(), maxLength - text.length())));
        text = text.substring(0, cursor) + allowed + text.substring(cursor);
        cursor += allowed.length();
    }

    public void func_146175_b(int num) {
        int target = Math.max(0, Math.min(text.length(), cursor + num));
        cut(Math.min(cursor, target), Math.max(cursor, target));
    }

    /**
     * Deletes to the num-th word boundary (a space) before or after the cursor.
     */
    public void func_146177_a(int num) {
        int target = cursor;
        for (int i = 0; i < Math.abs(num); i++) {
            target = num < 0 ? text.lastIndexOf(' ', Math.max(0, target - 2)) + 1 : text.indexOf(' ', target + 1);
            if (target < 0) {
                target = text.length();
            }
        }
        cut(Math.min(cursor, target), Math.max(cursor, target));
    }

    private void cut(int from, int to) {
        text = text.substring(0, from) + text.substring(to);
        cursor = from;
    }

    public int func_146198_h() {
        return cursor;
    }

    public void func_146190_e(int position) {
        cursor = Math.max(0, Math.min(text.length(), position));
    }

    public void func_146202_e() {
        cursor = text.length();
    }

    public void func_146203_f(int length) {
        maxLength = length;
        if (text.length() > length) {
            text = text.substring(0, length);
        }
    }

    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        // Only backspace, delete, the arrows, home and end are handled; Minecraft's field also
        // does the ctrl shortcuts, ctrl word deletes and shift selection.
        switch (keyCode) {
            case 14:
                func_146175_b(-1);
                return true;
            case 211:
                func_146175_b(1);
                return true;
            case 203:
                func_146190_e(cursor - 1);
                return true;
            case 205:
                func_146190_e(cursor + 1);
                return true;
            case 199:
                func_146190_e(0);
                return true;
            case 207:
                func_146202_e();
                return true;
            default:
                if (typedChar >= ' ' && typedChar != 127 && typedChar != 167) {
                    func_146191_b(Character.toString(typedChar));
                    return true;
                }
                return false;
        }
    }

    /**
     * A click never moves the cursor, unlike Minecraft, which puts it at the clicked character
     * when the field is focused.
     */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        if (canLoseFocus) {
            focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                    && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        }
    }

    /**
     * The whole text is printed with no border, cursor or scrolling; Minecraft draws only the part
     * that fits the width.
     */
    public void func_146194_f() {
        if (visible) {
            fontRenderer.func_78276_b(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, textColor);
        }
    }

    public void func_146178_a() {
        cursorCounter++;
    }

    public void func_146189_e(boolean visible) {
        this.visible = visible;
    }

    public boolean func_146176_q() {
        return visible;
    }

    public void func_146205_d(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public void func_146193_g(int colour) {
        this.textColor = colour;
    }
}
