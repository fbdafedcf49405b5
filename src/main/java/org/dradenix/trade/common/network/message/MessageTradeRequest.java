/*
 * Carries one player name, the player who started a trade request, as a UTF-8 string, and hands
 * each received message to the handler from Trade.getNetworkHandler(). The private readString and
 * writeString helpers hold the encoding, which keeps fromBytes and toBytes symmetric.
 */
package org.dradenix.trade.common.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import org.dradenix.trade.Trade;

/**
 * Represents information being sent when a player sends, or receives, a trade
 * request.
 */
public final class MessageTradeRequest implements IMessage, IMessageHandler<MessageTradeRequest, IMessage>
{

    private String playerName;

    public MessageTradeRequest()
    {
    }

    /**
     * The player that initiated the trade.
     *
     * @param from
     */
    public MessageTradeRequest(String from)
    {
        this.playerName = from;
    }

    public String getPlayerName()
    {
        return this.playerName;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.playerName = readString(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        writeString(buf, this.playerName);
    }

    @Override
    public IMessage onMessage(MessageTradeRequest message, MessageContext ctx)
    {
        return Trade.getNetworkHandler().handleTradeRequest(message, ctx);
    }

    private static String readString(ByteBuf buf)
    {
        return ByteBufUtils.readUTF8String(buf);
    }

    private static void writeString(ByteBuf buf, String s)
    {
        // A null name is sent as an empty string, so after a round trip getPlayerName returns an
        // empty string rather than null.
        ByteBufUtils.writeUTF8String(buf, s == null ? "" : s);
    }
}
