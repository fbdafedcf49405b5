/*
 * Answers every MessageTradeRequest by ignoring it and returning null, which SimpleNetworkWrapper
 * treats as no reply; registering it makes the message accepted with no effect.
 */
package org.dradenix.trade.common.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import org.dradenix.trade.common.network.message.MessageTradeRequest;

public final class NoopTradeRequestHandler implements IMessageHandler<MessageTradeRequest, IMessage> {
    @Override
    public IMessage onMessage(MessageTradeRequest message, MessageContext context) {
        return null;
    }
}
