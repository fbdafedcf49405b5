/*
 * Pins the byte layout of the trade messages. Each message is written to a fresh buffer and its
 * hex dump compared, and hand-written hex is read back through fromBytes.
 */
package org.dradenix.trade.common.network.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import org.dradenix.trade.common.TradeState;
import org.junit.jupiter.api.Test;

class MessageBytesTest {
    private static String bytesOf(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return ByteBufUtil.hexDump(buf);
    }

    /**
     * Decodes the hex into a buffer, fills the given instance from it and returns that same
     * instance.
     */
    private static <T extends IMessage> T read(T message, String hex) {
        message.fromBytes(Unpooled.wrappedBuffer(ByteBufUtil.decodeHexDump(hex)));
        return message;
    }

    @Test
    void aNullNameGoesOutEmpty() {
        // A null name writes the same single byte as an empty one, and reading that byte back
        // gives an empty string, not null.
        assertEquals("00", bytesOf(new MessageTradeRequest(null)));
        assertEquals("", read(new MessageTradeRequest(), "00").getPlayerName());
        assertEquals("0000000007", bytesOf(new MessageTradeGui(null, 7)));

        // The round trip uses window id 300, above one byte's range, so the id must survive as a
        // full int.
        MessageTradeGui gui = read(new MessageTradeGui(), bytesOf(new MessageTradeGui("Steve", 300)));
        assertEquals("Steve", gui.getOtherPlayerName());
        assertEquals(300, gui.getWindowID());
    }

    @Test
    void absentMoneyIsAFalseFlagAlone() {
        // Each money value is a presence flag byte, followed by four bytes only when present, so
        // the empty first value takes one byte.
        assertEquals("000100000032", bytesOf(new MessageTradeMoney(OptionalInt.empty(), OptionalInt.of(50))));
        assertEquals("0000", bytesOf(new MessageTradeMoney(null, null)));
        // The one-value constructor leaves the partner's value absent.
        assertEquals("010000000700", bytesOf(new MessageTradeMoney(OptionalInt.of(7))));

        MessageTradeMoney money = read(new MessageTradeMoney(), "01fffffffe00");
        // fffffffe is read as a signed int, giving -2.
        assertEquals(-2, money.getValue().getAsInt());
        assertFalse(money.getValueOther().isPresent());
    }

    @Test
    void statesAreOrdinalBytesAndAnUnknownByteIsNotReady() {
        // The one-state constructor writes 01 as the second state.
        assertEquals("0001", bytesOf(new MessageTradeState(TradeState.READY)));
        assertEquals("0101", bytesOf(new MessageTradeState(null, null)));

        // ff matches no ordinal and reads as NOT_READY, while 00 reads as READY.
        MessageTradeState state = read(new MessageTradeState(), "ff00");
        assertEquals(TradeState.NOT_READY, state.getState());
        assertEquals(TradeState.READY, state.getOtherState());
    }
}
