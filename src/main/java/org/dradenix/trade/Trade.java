/*
 * Holds the logger, network channel and message handler as static fields that bootstrap fills in.
 * Until bootstrap runs, getLogger and getChannel return null while getNetworkHandler returns a
 * default NetworkHandler. Callers such as MainThreadExecutor check the logger for null before
 * using it.
 */
package org.dradenix.trade;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.Logger;
import org.dradenix.trade.common.network.NetworkHandler;

public final class Trade {
    public static final String MOD_NAME = "Trade";
    public static final String MOD_ID = "trade";
    public static final String VERSION = "1.0.0";

    private static Logger logger;
    private static SimpleNetworkWrapper channel;
    private static NetworkHandler networkHandler = new NetworkHandler();

    private Trade() {
    }

    public static void bootstrap(Logger logger, SimpleNetworkWrapper channel, NetworkHandler networkHandler) {
        Trade.logger = logger;
        Trade.channel = channel;
        // A null handler falls back to a fresh default, so getNetworkHandler never returns null.
        Trade.networkHandler = networkHandler == null ? new NetworkHandler() : networkHandler;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static SimpleNetworkWrapper getChannel() {
        return channel;
    }

    public static NetworkHandler getNetworkHandler() {
        return networkHandler;
    }
}
