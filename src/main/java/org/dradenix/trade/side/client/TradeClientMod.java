/*
 * Client-side Forge mod entry point that sets up trade networking and passes lifecycle events on
 * to a CProxy. During preInit it opens the "trade" channel, bootstraps Trade with the mod logger,
 * that channel and a CNetworkHandler, and then registers the four message types. init forwards to
 * the proxy's onInit. The network check accepts any remote mod list.
 */
package org.dradenix.trade.side.client;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkCheckHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.dradenix.trade.Trade;
import org.dradenix.trade.common.network.NoopTradeGuiHandler;
import org.dradenix.trade.common.network.NoopTradeMoneyHandler;
import org.dradenix.trade.common.network.NoopTradeRequestHandler;
import org.dradenix.trade.common.network.NoopTradeStateHandler;
import org.dradenix.trade.common.network.message.MessageTradeGui;
import org.dradenix.trade.common.network.message.MessageTradeMoney;
import org.dradenix.trade.common.network.message.MessageTradeRequest;
import org.dradenix.trade.common.network.message.MessageTradeState;
import org.dradenix.trade.side.client.network.CNetworkHandler;
import org.dradenix.trade.side.client.proxy.CProxy;

@Mod(modid = "trade", name = "Trade Client", version = "1.0.0", acceptedMinecraftVersions = "[1.7.10]", acceptableRemoteVersions = "*")
public final class TradeClientMod
{
    @Mod.Instance("trade")
    private static TradeClientMod instance;

    /**
     * Gets the instance of the mod.
     *
     * @return the mod instance.
     */
    public static TradeClientMod getInstance()
    {
        return instance;
    }

    /**
     * The client proxy.
     */
    private final CProxy proxy = new CProxy();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        final Logger logger = event.getModLog();
        final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("trade");

        // Bootstrap has to come before registration, because every message's onMessage reaches its
        // handler through Trade.getNetworkHandler().
        Trade.bootstrap(logger, channel, new CNetworkHandler());
        this.registerMessages(channel);

        this.proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        this.proxy.onInit(event);
    }

    @NetworkCheckHandler
    public boolean checkRemote(Map<String, String> remoteVersions, Side side)
    {
        // Always returns true, so the connection is accepted whatever the remote version map
        // holds.
        return true;
    }

    private void registerMessages(SimpleNetworkWrapper channel)
    {
        // Each message type uses one discriminator for both sides. On the client the message class
        // acts as its own handler and forwards to the network handler, while on the server a Noop
        // handler class is registered. The discriminators 0 to 3 must match the peer's
        // registration for the same types.
        channel.registerMessage(MessageTradeRequest.class, MessageTradeRequest.class, 0x0, Side.CLIENT);
        channel.registerMessage(NoopTradeRequestHandler.class, MessageTradeRequest.class, 0x0, Side.SERVER);

        channel.registerMessage(MessageTradeGui.class, MessageTradeGui.class, 0x1, Side.CLIENT);
        channel.registerMessage(NoopTradeGuiHandler.class, MessageTradeGui.class, 0x1, Side.SERVER);

        channel.registerMessage(MessageTradeState.class, MessageTradeState.class, 0x2, Side.CLIENT);
        channel.registerMessage(NoopTradeStateHandler.class, MessageTradeState.class, 0x2, Side.SERVER);

        channel.registerMessage(MessageTradeMoney.class, MessageTradeMoney.class, 0x3, Side.CLIENT);
        channel.registerMessage(NoopTradeMoneyHandler.class, MessageTradeMoney.class, 0x3, Side.SERVER);
    }
}
