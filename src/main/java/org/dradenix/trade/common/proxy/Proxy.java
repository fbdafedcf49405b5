/*
 * Wraps registering and unregistering listeners on the Forge event bus and the FML bus as static
 * helpers, and offers lifecycle hooks that subclasses can override. preInit does nothing, and
 * onInit registers a new MainThreadExecutor on the FML bus.
 */
package org.dradenix.trade.common.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import org.dradenix.trade.common.MainThreadExecutor;

public class Proxy
{
    public static void registerForgeEvents(Object object)
    {
        MinecraftForge.EVENT_BUS.register(object);
    }

    public static void unregisterForgeEvents(Object object)
    {
        MinecraftForge.EVENT_BUS.unregister(object);
    }

    public static void registerFmlEvents(Object object)
    {
        FMLCommonHandler.instance().bus().register(object);
    }

    public static void unregisterFmlEvents(Object object)
    {
        FMLCommonHandler.instance().bus().unregister(object);
    }

    public void preInit(FMLPreInitializationEvent event)
    {
    }

    public void onInit(FMLInitializationEvent event)
    {
        // A subclass that overrides onInit loses this registration unless it calls super.
        registerFmlEvents(new MainThreadExecutor());
    }
}
