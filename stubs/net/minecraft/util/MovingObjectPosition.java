// Stand-in for the client's crosshair target.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public MovingObjectType field_72313_a;
    public Entity field_72308_g;

    /**
     * Unlike the game, no hit vector is set.
     */
    public MovingObjectPosition(Entity entity) {
        this.field_72313_a = MovingObjectType.ENTITY;
        this.field_72308_g = entity;
    }

    public enum MovingObjectType {
        MISS,
        BLOCK,
        ENTITY
    }
}
