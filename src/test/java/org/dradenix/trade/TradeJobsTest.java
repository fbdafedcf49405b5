/*
 * Plays a player and the trade server against the booted client. Each test feeds commands to
 * ClientTestBase.run and asserts on the lines the client prints: chat, sounds, screens, drawn text
 * and quads, and packets as "to server:" lines. Each test boots anew with tips on and the local
 * balance at Integer.MAX_VALUE. openTrade opens a window with Player2 as window 5 and returns its
 * container for direct checks.
 */
package org.dradenix.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.item.ItemStack;

import org.dradenix.trade.common.TradeState;
import org.dradenix.trade.common.inventory.ContainerTradeAbstract;
import org.dradenix.trade.common.network.message.MessageTradeGui;
import org.dradenix.trade.common.network.message.MessageTradeState;
import org.dradenix.trade.side.client.TradeClientMod;
import org.dradenix.trade.side.client.economy.EconomyClient;
import org.dradenix.trade.side.client.gui.GuiTrade;
import org.dradenix.trade.side.client.inventory.ContainerTradeClient;
import org.junit.jupiter.api.Test;

/**
 * One test a job, driven as a player and the trade server drive the client.
 */
class TradeJobsTest extends ClientTestBase {
    /**
     * The trade button at 160,124 sends READY or NOT_READY, depending on the container's current
     * state.
     */
    private static final String REQUEST_PLAYER2 = "to server: MessageTradeRequest 07506c6179657232";
    private static final String READY = "to server: MessageTradeState 0001";
    private static final String NOT_READY = "to server: MessageTradeState 0101";
    /**
     * Its texture coordinates cover the right half, and it appears only while the partner is
     * READY, so its presence stands for the partner's ready panel.
     */
    private static final String PARTNER_READY_PANEL = "quad: 220,35 74x85 uv 0.5,0-1,1";

    @Test
    void loadingPutsTheModItsChannelKeyAndHandlersInPlace() throws Exception {
        // Loader.loadMod prints this only after the mod's pre-initialization and initialization
        // handlers return without throwing.
        assertTrue(output.contains("loaded mod: trade (Trade Client 1.0.0)"));
        assertNotNull(TradeClientMod.getInstance());
        assertNotNull(Trade.getLogger());
        // The channel's client handlers and the tick executor: a server message reaches the chat.
        assertTrue(run("server request Player2").contains("chat: Player2 wants to trade with you."));
        // The overlay on the Forge bus, the key binding and the tick handler on the FML bus.
        assertEquals(2, run("look Player2", "render").size());
        // The look from the previous run still holds, so V alone targets Player2.
        assertEquals(Collections.singletonList(REQUEST_PLAYER2), run("key V"));
    }

    @Test
    void pressingVSendsOneRequestForThePlayerInTheCrosshair() throws Exception {
        assertEquals(Collections.singletonList(REQUEST_PLAYER2), run("look Player2", "key V"));
        // An immediate repeat press sends nothing.
        assertEquals(Collections.emptyList(), run("key V"));
        // The empty look leaves no target, so V sends nothing here either.
        assertEquals(Collections.emptyList(), run("wait 10", "look", "key V"));
        assertEquals(Collections.singletonList(REQUEST_PLAYER2), run("look Player2", "key V"));
    }

    @Test
    void altVTogglesTheTips() throws Exception {
        // bootClient turns tips on before every test, so the first Alt+V turns them off, and it
        // sends no request.
        assertEquals(Collections.singletonList("chat: Trade tips are off."), run("look Player2", "key V alt"));
        assertEquals(Collections.singletonList("chat: Trade tips are on."), run("key V alt"));
    }

    @Test
    void theTipOverlayShowsForAVisiblePlayerOnly() throws Exception {
        assertEquals(Arrays.asList("text: \"Press V to trade with Player2\" at 126,140 colour ffffff",
                "text: \"Alt+V hides these tips\" at 147,150 colour ffffff"), run("look Player2", "render"));
        // An invisible target gets no tips, and neither does an empty crosshair.
        assertEquals(Collections.emptyList(), run("look Player2 invisible", "render"));
        assertEquals(Collections.emptyList(), run("look", "render"));
        run("look Player2", "key V alt");
        assertEquals(Collections.emptyList(), run("render"));
        // Tips are on again here, so the missing hint in the next frame is due to the open trade
        // window with Player3.
        run("key V alt", "server gui Player3 1");
        assertFalse(run("render").stream().anyMatch(line -> line.contains("Press V")));
    }

    @Test
    void aRequestFromTheServerSoundsAndTellsWhoAsks() throws Exception {
        assertEquals(Arrays.asList("sound: trade:trade.notification", "chat: Player2 wants to trade with you.",
                "chat: Look at Player2 and press V to trade back."), run("server request Player2"));
        // A request with no name gives no sound and no chat.
        assertEquals(Collections.emptyList(), run("server request"));
    }

    @Test
    void theServerOpensTheTradeWindow() throws Exception {
        // A window message with a null partner name; even after wait 0 lets it be handled, nothing
        // is printed and no screen opens.
        NetworkRegistry.INSTANCE.getChannel("trade").sendToClient(new MessageTradeGui(null, 5));
        assertEquals(Collections.emptyList(), run("wait 0"));
        assertNull(mc.field_71462_r);

        assertEquals(Collections.singletonList("screen: GuiTrade"), run("server gui Player2 5"));
        ContainerTradeAbstract container = ((GuiTrade) mc.field_71462_r).getContainerTrade();
        assertTrue(container instanceof ContainerTradeClient);
        // The GUI's container is the same object as the player's field_71070_bA, and window number
        // 5 from the command lands in field_75152_c.
        assertSame(container, mc.field_71439_g.field_71070_bA);
        assertEquals(5, container.field_75152_c);
        assertEquals("Player2", container.otherPlayerName);
    }

    @Test
    void readyStatesAndTheCountdownComeFromTheServer() throws Exception {
        ContainerTradeAbstract container = openTrade();
        // The second state is the partner's: partner READY with ours NOT_READY draws the panel but
        // starts no countdown.
        assertTrue(run("server state NOT_READY READY", "render").contains(PARTNER_READY_PANEL));
        assertNull(container.swapTicksRemaining);

        run("server state READY READY");
        assertEquals(60, container.swapTicksRemaining.intValue());
        // 60 ticks draw as 3, and after window property 0 sets 40, as 2: in both cases the tick
        // count divided by 20.
        assertTrue(run("render").contains("text: \"3\" at 210,107 colour ffffffff"));
        run("server property 0 40");
        assertTrue(run("render").contains("text: \"2\" at 210,107 colour ffffffff"));

        // The partner dropping to NOT_READY removes the panel and clears the countdown, though
        // ours stays READY.
        assertFalse(run("server state READY NOT_READY", "render").contains(PARTNER_READY_PANEL));
        assertNull(container.swapTicksRemaining);
    }

    @Test
    void bothMoneyFieldsShowTheServersValues() throws Exception {
        openTrade();
        // The first value is ours, drawn white at the left, and the second is the partner's, drawn
        // grey at the right.
        List<String> frame = run("server money 100 250", "render");
        assertTrue(frame.contains("text: \"100\" at 152,107 colour ffffffff"));
        assertTrue(frame.contains("text: \"250\" at 240,107 colour ffc6c6c6"));

        // A dash leaves that side unchanged, so only the partner's field moves.
        frame = run("server money - 300", "render");
        assertTrue(frame.contains("text: \"100\" at 152,107 colour ffffffff"));
        assertTrue(frame.contains("text: \"300\" at 240,107 colour ffc6c6c6"));
    }

    @Test
    void typedMoneyReachesTheServerAtMostOnceEvery125Ms() throws Exception {
        openTrade();
        // Lines printed by openTrade fall before this mark and are left out of the check.
        int from = output.size();
        // A click at 150,110 focuses our money field. Typing 150 sends one money packet per digit,
        // each with the field's value after that digit, and the wait gives the later sends time to
        // go out.
        run("click 150 110", "type 150", "wait 8");
        assertEquals(Arrays.asList("to server: MessageTradeMoney 010000000100", "to server: MessageTradeMoney 010000000f00",
                "to server: MessageTradeMoney 010000009600"), sent(output.subList(from, output.size())));
        // times grows one entry per output line. So its last three entries are the three sends
        // only if nothing was printed after the third.
        List<Long> sentAt = times.subList(output.size() - 3, output.size());
        assertTrue(sentAt.get(1) - sentAt.get(0) >= 125 && sentAt.get(2) - sentAt.get(1) >= 125, sentAt.toString());

        // A change to the offer withdraws READY.
        assertEquals(Collections.singletonList(READY), sent(run("click 160 124")));
        // With READY set, the first keystroke withdraws READY before it sends the new value, which
        // is the 1 appended to the 150 already typed.
        assertEquals(Arrays.asList(NOT_READY, "to server: MessageTradeMoney 01000005dd00"), sent(run("click 150 110", "type 1")));
    }

    @Test
    void theTradeButtonConfirmsAndCancelsWithCooldowns() throws Exception {
        ContainerTradeAbstract container = openTrade();
        assertEquals(Collections.singletonList(READY), sent(run("click 160 124")));
        // The state changes on the click itself, with no server reply in between.
        assertEquals(TradeState.READY, container.getTradeState());
        assertEquals(Collections.singletonList(NOT_READY), sent(run("click 160 124")));
        // A cancel within 150 ms of the last is refused.
        NetworkRegistry.INSTANCE.getChannel("trade").sendToClient(new MessageTradeState(TradeState.READY, TradeState.NOT_READY));
        mc.runTick();
        // This click would cancel again, but it comes right after the previous cancel, so nothing
        // is sent and READY stays.
        assertEquals(Collections.emptyList(), sent(run("click 160 124")));
        assertEquals(TradeState.READY, container.getTradeState());
        assertEquals(Collections.singletonList(NOT_READY), sent(run("wait 2", "click 160 124")));
        // A confirm within 1000 ms of the last is refused.
        assertEquals(Collections.emptyList(), sent(run("click 160 124")));
        assertEquals(Collections.singletonList(READY), sent(run("wait 20", "click 160 124")));

        // An offer over the balance is refused, and drawing it withdraws READY.
        run("server money 100 -");
        // Until now bootClient's Integer.MAX_VALUE balance allowed any offer.
        EconomyClient.setLocalBalance(50);
        // No click is needed: drawing a frame with the offer above the balance sends NOT_READY by
        // itself.
        assertEquals(Collections.singletonList(NOT_READY), sent(run("render")));
        // Even after the wait, a confirm with 100 offered against a balance of 50 sends nothing.
        assertEquals(Collections.emptyList(), sent(run("wait 20", "click 160 124")));
        assertEquals(TradeState.NOT_READY, container.getTradeState());
    }

    @Test
    void shiftClickOffersAStackAndThePartnersGridStaysPut() throws Exception {
        ContainerTradeAbstract container = openTrade();
        run("server slot 0 apple 10");
        // Container slot 27 shows inventory index 0, because the player section lists the hotbar
        // after the main slots. The shift-click goes out as one window click in mode 1.
        assertEquals(Collections.singletonList("window click: window=5 slot=27 button=0 mode=1"), run("click 140 195 shift"));
        // The client moves the stack too: the inventory slot empties and the apples land in slot
        // 36, our first offer cell.
        assertNull(mc.field_71439_g.field_71071_by.field_70462_a[0]);
        assertEquals("apple x10", container.field_75151_b.get(36).func_75211_c().toString());

        // Slot 45 is the first cell of the partner's grid, filled directly on the container.
        container.field_75151_b.get(45).func_75215_d(new ItemStack("stone", 3));
        // A plain click and then a shift-click on the partner's cell leave the stone in place and
        // heldStack null.
        run("click 231 48", "click 231 48 shift");
        assertEquals("stone x3", container.field_75151_b.get(45).func_75211_c().toString());
        assertNull(mc.field_71439_g.field_71071_by.heldStack);
    }

    @Test
    void escapeClosesTheWindowAndLaterStatesAreIgnored() throws Exception {
        ContainerTradeAbstract container = openTrade();
        // Escape tells the server that window 5 closed, and only then clears the screen.
        assertEquals(Arrays.asList("close window: 5", "screen: none"), run("key ESCAPE"));
        assertNull(mc.field_71462_r);
        // A state that arrives after the close leaves the closed container at NOT_READY.
        run("server state READY READY");
        assertEquals(TradeState.NOT_READY, container.getTradeState());
    }
}
