/*
 * Central dispatch point for the four trade message types, with one method per message. Every
 * method here throws UnsupportedOperationException, so any message reaching a plain instance
 * fails. Working handling needs a subclass, which Trade.bootstrap accepts, that overrides the
 * methods it uses.
 */
package org.dradenix.trade.common.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import org.dradenix.trade.common.network.message.MessageTradeGui;
import org.dradenix.trade.common.network.message.MessageTradeMoney;
import org.dradenix.trade.common.network.message.MessageTradeRequest;
import org.dradenix.trade.common.network.message.MessageTradeState;

public class NetworkHandler {
    public IMessage handleTradeRequest(MessageTradeRequest message, MessageContext context) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeState(MessageTradeState message, MessageContext context) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeMoney(MessageTradeMoney message, MessageContext context) {
        throw new UnsupportedOperationException();
    }

    public IMessage handleTradeGui(MessageTradeGui message, MessageContext context) {
        throw new UnsupportedOperationException();
    }
}
