// Stand-in for the game's player: its name, inventory and open container, and what it hears and
// reads, printed.
package net.minecraft.entity.player;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.util.IChatComponent;

public class EntityPlayer extends Entity {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    /**
     * The player's own inventory container, open while no other window is.
     */
    public final Container inventoryContainer = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) {
            // This container has no slots, unlike the game's player inventory container.
            return true;
        }
    };
    public Container field_71070_bA = inventoryContainer;
    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    /**
     * "domain:event" names an event of assets/domain/sounds.json.
     */
    public void func_85030_a(String sound, float volume, float pitch) {
        // Unlike the game, no sound plays: the event is only looked up in its domain's sounds.json
        // and printed.
        int split = sound.indexOf(':');
        String domain = split < 0 ? "minecraft" : sound.substring(0, split);
        String event = sound.substring(split + 1);
        boolean known = false;
        try (InputStream in = EntityPlayer.class.getResourceAsStream("/assets/" + domain + "/sounds.json")) {
            if (in != null) {
                String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                known = Pattern.compile("\"" + Pattern.quote(event) + "\"\\s*:").matcher(json).find();
            }
        } catch (IOException e) {
            known = false;
        }
        Minecraft.print("sound: " + (known ? "" : "unknown ") + sound);
    }

    public void func_146105_b(IChatComponent message) {
        Minecraft.print("chat: " + message.func_150254_d());
    }

    public void func_71053_j() {
        Minecraft.print("close window: " + field_71070_bA.field_75152_c);
        field_71071_by.heldStack = null;
        field_71070_bA = inventoryContainer;
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
