/*
 * Exercises the trade container's rules without a screen: the countdown shared with the partner's
 * container, the slot layout, the cut of the player inventory into a section, shift-click moves,
 * and the countdown's window property. The client boots with its output discarded, only so that a
 * player and an inventory exist. ContainerTradeClient is built with a partner name and reaches the
 * partner through otherContainer. ContainerTradeClientFake built with null stands for a container
 * with no partner.
 */
package org.dradenix.trade.common.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.dradenix.trade.common.TradeState;
import org.dradenix.trade.side.client.inventory.ContainerTradeClient;
import org.dradenix.trade.side.client.inventory.ContainerTradeClientFake;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ContainerTradeAbstractTest {
    private EntityPlayer player;

    @BeforeEach
    void boot() throws Exception {
        Minecraft.output = line -> { };
        player = Main.boot().field_71439_g;
    }

    /**
     * Finds which player inventory index a slot reads. It fills indices 1 to 35 with marker stacks
     * whose size equals the index and leaves 0 empty, which reads as 0; a slot over index 9 thus
     * returns 9.
     */
    private static int inventoryIndex(Slot slot) {
        for (int i = 0; i < 36; i++) {
            slot.inventory.setInventorySlotContents(i, i == 0 ? null : new ItemStack("marker", i));
        }
        ItemStack stack = slot.func_75211_c();
        return stack == null ? 0 : stack.field_77994_a;
    }

    @Test
    void readyOnBothSidesStartsTheCountdownAndEitherNotReadyStopsIt() {
        ContainerTradeClient container = new ContainerTradeClient("Player2");
        container.setTradeState(TradeState.READY);
        assertNull(container.swapTicksRemaining);
        // The countdown starts only once both sides are READY, and then both containers hold 60.
        container.otherContainer.setTradeState(TradeState.READY);
        assertEquals(60, container.swapTicksRemaining.intValue());
        assertEquals(60, container.otherContainer.swapTicksRemaining.intValue());

        // Our countdown is overwritten to 10, yet confirming again leaves the partner's at 60, not
        // 10.
        container.swapTicksRemaining = 10;
        container.setTradeState(TradeState.READY);
        assertEquals(60, container.otherContainer.swapTicksRemaining.intValue());

        // A null state is stored as NOT_READY and clears both countdowns.
        container.otherContainer.setTradeState(null);
        assertEquals(TradeState.NOT_READY, container.otherContainer.getTradeState());
        assertNull(container.swapTicksRemaining);
        assertNull(container.otherContainer.swapTicksRemaining);

        // With no partner, READY is still stored, but a running countdown is cleared.
        ContainerTradeClientFake alone = new ContainerTradeClientFake(null);
        alone.swapTicksRemaining = 5;
        alone.setTradeState(TradeState.READY);
        assertEquals(TradeState.READY, alone.getTradeState());
        assertNull(alone.swapTicksRemaining);
    }

    @Test
    void slotsArePlayerSectionThenOursThenThePartnersAndNeedAPartner() {
        // Laying out slots needs a partner's inventory, so a container without one throws.
        assertThrows(IllegalStateException.class, () -> new ContainerTradeClientFake(null).initSlots(player));

        ContainerTradeClient container = new ContainerTradeClient("Player2");
        container.initSlots(player);
        // The 54 slots are the 36 of the player section, then our 9 offer cells from 36, then the
        // partner's 9 ending at 53.
        assertEquals(54, container.field_75151_b.size());
        assertSame(container.inventoryPlayer, container.field_75151_b.get(35).inventory);
        assertSame(container.inventoryTrade, container.field_75151_b.get(36).inventory);
        assertSame(container.otherContainer.inventoryTrade, container.field_75151_b.get(53).inventory);
        // Offer cells are listed row by row, but their inventory index runs column by column.
        Slot topMiddle = container.field_75151_b.get(37);
        topMiddle.func_75215_d(new ItemStack("apple", 1));
        // Slot 37 is row 0, column 1. With three rows per column its inventory index is 1 × 3 + 0
        // = 3, and it is drawn at 35,19.
        assertSame(topMiddle.func_75211_c(), container.inventoryTrade.getStackInSlot(3));
        assertEquals(35, topMiddle.field_75223_e);
        assertEquals(19, topMiddle.field_75221_f);
    }

    @Test
    void aSectionOf36ListsTheMainSlotsBeforeTheHotbar() {
        ContainerTradeAbstract.Section section = ContainerTradeAbstract.getSection(player);
        // All 36 slots are used from offset 0. Section indices 0 to 26 read inventory 9 to 35 and
        // indices 27 to 35 read 0 to 8, so the hotbar comes last.
        assertEquals(0, section.getOffset());
        assertEquals(36, section.getSize());
        assertEquals(9, inventoryIndex(section.createSlotByIndex(player.field_71071_by, 0)));
        assertEquals(35, inventoryIndex(section.createSlotByIndex(player.field_71071_by, 26)));
        assertEquals(0, inventoryIndex(section.createSlotByIndex(player.field_71071_by, 27)));
        assertEquals(8, inventoryIndex(section.createSlotByIndex(player.field_71071_by, 35)));

        // A 40-slot array gives offset 9 and 40 − 9 = 31 slots.
        player.field_71071_by.field_70462_a = new ItemStack[40];
        section = ContainerTradeAbstract.getSection(player);
        assertEquals(9, section.getOffset());
        assertEquals(31, section.getSize());
        // Five slots leave nothing past the first nine, and the size comes out as 0 rather than
        // negative.
        player.field_71071_by.field_70462_a = new ItemStack[5];
        assertEquals(0, ContainerTradeAbstract.getSection(player).getSize());
    }

    @Test
    void shiftClickMovesBetweenThePlayerSectionAndOurOfferOnly() {
        ContainerTradeClient container = new ContainerTradeClient("Player2");
        // Starting from READY shows that a shift-click withdraws it.
        container.setTradeState(TradeState.READY);
        container.field_75151_b.get(0).func_75215_d(new ItemStack("apple", 64));
        container.field_75151_b.get(1).func_75215_d(new ItemStack("apple", 10));

        // The returned stack reports all 64 moved, and the source slot is emptied.
        ItemStack moved = container.func_82846_b(player, 0);
        assertEquals(64, moved.field_77994_a);
        assertNull(container.field_75151_b.get(0).func_75211_c());
        assertEquals(TradeState.NOT_READY, container.getTradeState());
        // Slot 36 already holds a full 64, so the 10 apples go into the next offer cell, 37.
        container.func_82846_b(player, 1);
        assertEquals(64, container.field_75151_b.get(36).func_75211_c().field_77994_a);
        assertEquals(10, container.field_75151_b.get(37).func_75211_c().field_77994_a);

        // From our offer back to the first free player slot.
        container.func_82846_b(player, 37);
        // The first move emptied slot 0, so it is the first free player slot.
        assertEquals(10, container.field_75151_b.get(0).func_75211_c().field_77994_a);

        // Partner slots go back too, but nothing leaves a full player section.
        for (int i = 0; i < 36; i++) {
            // Full stone stacks in all 36 player slots leave no room for a move back.
            container.field_75151_b.get(i).func_75215_d(new ItemStack("stone", 64));
        }
        // A move with nowhere to go returns null and leaves the offer cell as it was.
        assertNull(container.func_82846_b(player, 36));
        assertEquals(64, container.field_75151_b.get(36).func_75211_c().field_77994_a);
        // Indices outside 0 to 53 return null instead of throwing.
        assertNull(container.func_82846_b(player, 54));
        assertNull(container.func_82846_b(player, -1));
    }

    @Test
    void theCountdownFieldIsMinusOneForNone() {
        ContainerTradeClient container = new ContainerTradeClient("Player2");
        assertEquals(-1, container.getSwapTicksRemainingField());
        container.func_75137_b(ContainerTradeAbstract.FIELD_SWAP_TICKS_REMAINING, 40);
        assertEquals(40, container.getSwapTicksRemainingField());
        // Any other property id leaves the countdown unchanged.
        container.func_75137_b(1, 7);
        assertEquals(40, container.swapTicksRemaining.intValue());
        // Writing -1 clears the countdown to null.
        container.func_75137_b(ContainerTradeAbstract.FIELD_SWAP_TICKS_REMAINING, -1);
        assertNull(container.swapTicksRemaining);
    }
}
