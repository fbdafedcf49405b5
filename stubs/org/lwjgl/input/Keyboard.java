// Stand-in for LWJGL's keyboard device, which needs a native display: the launcher in stubs/ sets
// which keys are down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_V = 47;
    public static final int KEY_LMENU = 56;
    public static final int KEY_RMENU = 184;

    private static final String[] NAMES = new String[256];
    private static final Set<Integer> DOWN = new HashSet<>();

    static {
        String[] rows = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
        int[] firstCodes = {2, 16, 30, 44};
        for (int row = 0; row < rows.length; row++) {
            for (int i = 0; i < rows[row].length(); i++) {
                NAMES[firstCodes[row] + i] = String.valueOf(rows[row].charAt(i));
            }
        }
        NAMES[KEY_ESCAPE] = "ESCAPE";
        NAMES[KEY_BACK] = "BACK";
        NAMES[28] = "RETURN";
        NAMES[KEY_LSHIFT] = "LSHIFT";
        NAMES[KEY_LMENU] = "LMENU";
        NAMES[57] = "SPACE";
        NAMES[KEY_RMENU] = "RMENU";
        NAMES[199] = "HOME";
        NAMES[203] = "LEFT";
        NAMES[205] = "RIGHT";
        NAMES[207] = "END";
        NAMES[211] = "DELETE";
    }

    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            DOWN.add(key);
        } else {
            DOWN.remove(key);
        }
    }

    /**
     * The launcher sends each key once, so there is no repeat to turn on or off.
     */
    public static void enableRepeatEvents(boolean enable) {
    }

    public static String getKeyName(int key) {
        return key >= 0 && key < NAMES.length ? NAMES[key] : null;
    }

    /**
     * The key code of a key name, 0 (KEY_NONE) for an unknown name.
     */
    public static int getKeyIndex(String name) {
        for (int key = 0; key < NAMES.length; key++) {
            if (name.equals(NAMES[key])) {
                return key;
            }
        }
        return 0;
    }
}
