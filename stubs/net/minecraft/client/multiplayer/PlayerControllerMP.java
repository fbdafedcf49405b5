// Stand-in for the client's player controller: a window click is printed as sent to the server
// and applied to the player's open container at once.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        Minecraft.print("window click: window=" + windowId + " slot=" + slotId + " button=" + button + " mode=" + mode);
        return player.field_71070_bA.slotClick(slotId, button, mode, player);
    }
}
