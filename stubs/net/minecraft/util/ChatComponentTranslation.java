// Stand-in for the client's translated chat text: the key's text from the lang files that the
// loader read (assets/<modid>/lang/en_US.lang), with the arguments put in; an unknown key gives
// the key itself.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ChatComponentTranslation implements IChatComponent {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public static void loadLanguage(String domain) throws IOException {
        InputStream in = ChatComponentTranslation.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                if (split > 0 && !line.startsWith("#")) {
                    TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        }
    }

    @Override
    public String func_150254_d() {
        String text = TRANSLATIONS.get(key);
        return text == null ? key : String.format(text, args);
    }
}
