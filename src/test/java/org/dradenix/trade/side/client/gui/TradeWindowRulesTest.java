/*
 * Checks the trade window's own rules through the booted client: how the money field filters and
 * clamps typed text, how the player grid adapts to inventory sizes other than 36, and the geometry
 * that the scrollbar and nine-slice drawing leave in the shared tessellator. ownMoney reads our
 * field's text from a rendered frame. The drawing tests read the vertices left in the tessellator
 * after a draw.
 */
package org.dradenix.trade.side.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;

import org.dradenix.trade.ClientTestBase;
import org.dradenix.trade.side.client.economy.EconomyClient;
import org.dradenix.trade.side.client.gui.util.RenderUtils;
import org.junit.jupiter.api.Test;

class TradeWindowRulesTest extends ClientTestBase {
    private final Tessellator tessellator = Tessellator.field_78398_a;

    @Test
    void theMoneyFieldKeepsDigitsWithoutLeadingZerosAndRefillsZero() throws Exception {
        openTrade();
        // Letters and the dash are dropped and the leading zeros stripped, which leaves 7.
        run("click 150 110", "type 0a0-7");
        assertEquals("7", ownMoney());
        // The cursor moves back by the zeros stripped before it.
        run("key HOME", "type 0", "type 5");
        assertEquals("57", ownMoney());
        // Deleting both digits empties the field, and it is refilled with 0.
        run("key END", "key BACK", "key BACK");
        assertEquals("0", ownMoney());
        // With the balance at Integer.MAX_VALUE, input stops at nine digits.
        run("type 99999999999");
        assertEquals("999999999", ownMoney());
    }

    @Test
    void theOfferIsClampedToTheBalanceAndANegativeBalanceToZero() throws Exception {
        openTrade();
        EconomyClient.setLocalBalance(500);
        // 1200 is over the balance of 500, so the field shows 500.
        run("click 150 110", "type 1200");
        assertEquals("500", ownMoney());
        EconomyClient.setLocalBalance(-3);
        // The 4 follows the 500 and is clamped to the balance, and a balance of -3 counts as 0.
        run("type 4");
        assertEquals("0", ownMoney());
    }

    @Test
    void aLargerInventoryShowsFourRowsWithAScrollbar() throws Exception {
        // 63 slots give a section of 63 − 9 = 54, more than the four visible rows of nine.
        mc.field_71439_g.field_71071_by.field_70462_a = new ItemStack[63];
        run("server slot 9 apple 10", "server slot 54 stone 1");
        openTrade();
        List<String> frame = run("render");
        assertTrue(frame.contains("texture: trade:textures/gui/scrollbar.png"));
        // Inventory index 9 is drawn as container slot 0, the top-left cell, and the stone at
        // index 54 is not drawn.
        assertTrue(frame.contains("slot 0: apple x10 at 133,134"));
        assertFalse(frame.stream().anyMatch(line -> line.contains("stone")));

        // The shift-click goes out as a click on slot 0. The apples land in slot 54, right after
        // the 54 section slots, which is our first offer cell.
        run("click 133 134 shift");
        assertTrue(output.contains("window click: window=5 slot=0 button=0 mode=1"));
        assertTrue(run("render").contains("slot 54: apple x10 at 143,48"));
    }

    @Test
    void aSmallerInventoryShowsItsRowsWithoutAScrollbarAndTheOfferStaysInItsGrid() throws Exception {
        // Here our first offer cell is slot 18, so the section holds 18 slots, two rows of nine,
        // and no scrollbar is drawn.
        mc.field_71439_g.field_71071_by.field_70462_a = new ItemStack[27];
        run("server slot 9 apple 10");
        openTrade();
        assertFalse(run("render").contains("texture: trade:textures/gui/scrollbar.png"));

        run("click 133 134 shift");
        // The offer cell is drawn at 143,48, the same place as with 63 slots.
        assertTrue(run("render").contains("slot 18: apple x10 at 143,48"));
    }

    @Test
    void theScrollbarThumbIsTheVisibleShareAtTheScrollPosition() {
        GuiScrollbar scrollbar = new GuiScrollbar();
        scrollbar.height = 80;
        scrollbar.view = new GuiScrollbar.View() {
            public int getView() {
                return 10;
            }

            public int getPool() {
                return 40;
            }

            public int getNow() {
                return 15;
            }
        };
        // The thumb is 10/40 of the 80-pixel height, 20 pixels, and at scroll position 15 it
        // starts 30 down, so it spans 30 to 50.
        scrollbar.draw(mc, 0, 0, 0);
        // Track and thumb are each 4 corners and 2 side strips (the 4-pixel width has no middle).
        assertEquals(48, tessellator.vertices.size());
        double top = Double.MAX_VALUE;
        double bottom = 0;
        // Vertices 24 to 47 belong to the thumb. Index 1 is y and index 3 is the u that middleMaxU
        // reads, so the thumb uses the texture's right half.
        for (double[] vertex : tessellator.vertices.subList(24, 48)) {
            top = Math.min(top, vertex[1]);
            bottom = Math.max(bottom, vertex[1]);
            assertTrue(vertex[3] >= 0.5);
        }
        assertEquals(30, top);
        assertEquals(50, bottom);
    }

    @Test
    void nineSliceCropsOrStretchesTheMiddleAndKeepsCornersWhole() {
        // 16 texels with 4-texel insets leave 8 middle texels: 5 pixels crop them to 9/16.
        assertEquals(9 / 16.0, middleMaxU(13), 1e-6);
        // At 28 pixels the 20-pixel middle is wider than the 8 middle texels, so it stretches them
        // all and ends at texel 12.
        assertEquals(12 / 16.0, middleMaxU(28), 1e-6);

        tessellator.func_78371_b(7);
        // The insets of 4 on each side add to 8, more than the 6-pixel square. Only the four
        // corner quads are drawn, and vertex 5 reaches the right edge at x 6.
        RenderUtils.tessellateTexturedStretchedRect(tessellator, 0, 0, 6, 6, 0, 0, 1, 1, 16, 16, 4, 4, 4, 4);
        tessellator.func_78381_a();
        assertEquals(16, tessellator.vertices.size());
        assertEquals(6, tessellator.vertices.get(5)[0], 1e-6);
    }

    private double middleMaxU(int width) {
        tessellator.func_78371_b(7);
        RenderUtils.tessellateTexturedStretchedRect(tessellator, 0, 0, width, 8, 0, 0, 1, 1, 16, 16, 4, 4, 4, 4);
        tessellator.func_78381_a();
        // Corners, then the top middle strip; its second vertex is the bottom-right one.
        assertEquals(24, tessellator.vertices.size());
        return tessellator.vertices.get(17)[3];
    }
}
