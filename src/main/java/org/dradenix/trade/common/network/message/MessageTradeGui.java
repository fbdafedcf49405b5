/*
 * Carries the other player's name and a window ID, written as a UTF-8 string followed by an int,
 * so fromBytes must read in the same order that toBytes writes. When a message arrives, onMessage
 * hands it and its context to the handler returned by Trade.getNetworkHandler() and returns that
 * handler's result as the reply.
 */
package org.dradenix.trade.common.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import org.dradenix.trade.Trade;

/**
 * Represents the information being sent to setup the GUI on the client.
 */
public final class MessageTradeGui implements IMessage, IMessageHandler<MessageTradeGui, IMessage>
{

    private String otherPlayerName;
    private int windowID;

    public MessageTradeGui()
    {
    }

    public MessageTradeGui(String playerName, int windowID)
    {
        this.otherPlayerName = playerName;
        this.windowID = windowID;
    }

    public String getOtherPlayerName()
    {
        return this.otherPlayerName;
    }

    public int getWindowID()
    {
        return this.windowID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.otherPlayerName = ByteBufUtils.readUTF8String(buf);
        this.windowID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // A null name goes out as an empty string, so after a round trip the receiver's
        // getOtherPlayerName never returns null.
        ByteBufUtils.writeUTF8String(buf, this.otherPlayerName == null ? "" : this.otherPlayerName);
        buf.writeInt(this.windowID);
    }

    @Override
    public IMessage onMessage(MessageTradeGui message, MessageContext ctx)
    {
        return Trade.getNetworkHandler().handleTradeGui(message, ctx);
    }

}
