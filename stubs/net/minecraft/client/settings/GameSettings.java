// Stand-in for the client's settings.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public boolean field_74319_N;
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");

    /**
     * Key names come only from Keyboard, unlike the game, which names mouse codes.
     */
    public static String func_74298_c(int keyCode) {
        return Keyboard.getKeyName(keyCode);
    }
}
