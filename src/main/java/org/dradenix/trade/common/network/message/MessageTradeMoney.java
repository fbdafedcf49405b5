/*
 * Carries up to two optional money amounts, one for this player and one for the other, and passes
 * each received message to the handler from Trade.getNetworkHandler(). Each amount is encoded as a
 * presence boolean followed by an int only when the boolean is true, so an absent amount takes one
 * byte. The getters turn a null field into empty, and toBytes reads through them for that reason.
 */
package org.dradenix.trade.common.network.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.OptionalInt;

import org.dradenix.trade.Trade;

/**
 * Represents the amount of money a player has offered for a trade.
 */
public final class MessageTradeMoney implements IMessage, IMessageHandler<MessageTradeMoney, IMessage>
{

    /**
     * This player's value.
     */
    private OptionalInt value = OptionalInt.empty();

    /**
     * The other player's value.
     */
    private OptionalInt valueOther = OptionalInt.empty();

    public MessageTradeMoney()
    {
    }

    /**
     * Sets the offered money amount.
     *
     * @param value
     */
    public MessageTradeMoney(OptionalInt value)
    {
        // The single-argument form leaves the other player's amount empty.
        this(value, OptionalInt.empty());
    }

    public MessageTradeMoney(OptionalInt value, OptionalInt valueOther)
    {
        this.value = value;
        this.valueOther = valueOther;
    }

    public OptionalInt getValue()
    {
        // A constructor can be given null, so the getters are where null becomes empty for both
        // callers and toBytes.
        return this.value == null ? OptionalInt.empty() : this.value;
    }

    public OptionalInt getValueOther()
    {
        return this.valueOther == null ? OptionalInt.empty() : this.valueOther;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Each flag is read before its int, and value before valueOther, to mirror toBytes; for
        // example the bytes true, 50, false decode to value 50 and an empty valueOther.
        this.value = buf.readBoolean() ? OptionalInt.of(buf.readInt()) : OptionalInt.empty();
        this.valueOther = buf.readBoolean() ? OptionalInt.of(buf.readInt()) : OptionalInt.empty();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        OptionalInt value = this.getValue();
        OptionalInt valueOther = this.getValueOther();

        if(value.isPresent())
        {
            buf.writeBoolean(true);
            buf.writeInt(value.getAsInt());
        }
        else
        {
            buf.writeBoolean(false);
        }

        if(valueOther.isPresent())
        {
            buf.writeBoolean(true);
            buf.writeInt(valueOther.getAsInt());
        }
        else
        {
            buf.writeBoolean(false);
        }
    }

    @Override
    public IMessage onMessage(MessageTradeMoney message, MessageContext ctx)
    {
        return Trade.getNetworkHandler().handleTradeMoney(message, ctx);
    }
}
