/*
 * Carries two trade states, the sender's and the other player's, each sent as one byte holding the
 * TradeState ordinal, and passes received messages to the handler from Trade.getNetworkHandler().
 * Both fields start as NOT_READY, and the getters replace null with NOT_READY, so toBytes never
 * dereferences a null state.
 */
package org.dradenix.trade.common.network.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import org.dradenix.trade.Trade;
import org.dradenix.trade.common.TradeState;

/**
 * Represents changes in the state of a trade.
 */
public final class MessageTradeState implements IMessage, IMessageHandler<MessageTradeState, IMessage>
{

    private TradeState state = TradeState.NOT_READY;
    private TradeState otherState = TradeState.NOT_READY;

    public MessageTradeState()
    {
    }

    /**
     * Only the sender's state is set here; otherState stays NOT_READY.
     */
    public MessageTradeState(TradeState tradeState)
    {
        this.state = tradeState;
    }

    public MessageTradeState(TradeState tradeState, TradeState otherState)
    {
        this.state = tradeState;
        this.otherState = otherState;
    }

    public TradeState getState()
    {
        return this.state == null ? TradeState.NOT_READY : this.state;
    }

    public TradeState getOtherState()
    {
        return this.otherState == null ? TradeState.NOT_READY : this.otherState;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.state = readState(buf);
        this.otherState = readState(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // Sending ordinals ties the wire format to the declaration order of TradeState, so
        // reordering its constants changes what the peer decodes.
        buf.writeByte(this.getState().ordinal());
        buf.writeByte(this.getOtherState().ordinal());
    }

    @Override
    public IMessage onMessage(MessageTradeState message, MessageContext ctx)
    {
        return Trade.getNetworkHandler().handleTradeState(message, ctx);
    }

    private static TradeState readState(ByteBuf buf)
    {
        // readUnsignedByte gives 0 to 255, so the lower bound always holds, and any value at or
        // beyond values().length falls back to NOT_READY instead of throwing.
        final int ordinal = buf.readUnsignedByte();
        final TradeState[] states = TradeState.values();

        if(ordinal >= 0 && ordinal < states.length)
        {
            return states[ordinal];
        }

        return TradeState.NOT_READY;
    }

}
