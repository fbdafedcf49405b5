// Stand-in for the game's entity base class.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;

public class Entity {
    public boolean invisible;

    public boolean func_98034_c(EntityPlayer player) {
        return invisible;
    }
}
