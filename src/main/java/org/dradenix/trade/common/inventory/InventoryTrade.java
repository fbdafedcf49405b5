/*
 * Nine-slot basic inventory titled "trade"; each trade container owns one for its offered items.
 */
package org.dradenix.trade.common.inventory;

import net.minecraft.inventory.InventoryBasic;

public final class InventoryTrade extends InventoryBasic {
    public static final int SIZE = 9;

    public InventoryTrade() {
        super("trade", false, SIZE);
    }
}
