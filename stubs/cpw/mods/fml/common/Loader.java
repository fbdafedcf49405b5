// Stand-in for Forge's mod loader: loads a mod from its annotations as Forge does, and asks it
// about a server on connecting.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkCheckHandler;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentTranslation;

public class Loader {
    public static Object loadMod(Class<?> modClass) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass + " has no @Mod");
        }
        Constructor<?> constructor = modClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object instance = constructor.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance annotation = field.getAnnotation(Mod.Instance.class);
            if (annotation != null && Modifier.isStatic(field.getModifiers())
                    && (annotation.value().isEmpty() || annotation.value().equals(mod.modid()))) {
                field.setAccessible(true);
                field.set(null, instance);
            }
        }
        ChatComponentTranslation.loadLanguage(mod.modid());
        // Only pre-initialization and initialization reach the mod here; FML also sends later
        // lifecycle events such as FMLPostInitializationEvent.
        callEventHandlers(instance, new FMLPreInitializationEvent(mod.modid()));
        callEventHandlers(instance, new FMLInitializationEvent());
        Minecraft.print("loaded mod: " + mod.modid() + " (" + mod.name() + " " + mod.version() + ")");
        return instance;
    }

    /**
     * False when the mod refuses the remote side with that mod list.
     */
    public static boolean connect(Object instance, Map<String, String> remoteMods, Side side) throws Exception {
        for (Method method : instance.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(NetworkCheckHandler.class)) {
                method.setAccessible(true);
                return (Boolean) invoke(method, instance, remoteMods, side);
            }
        }
        // With no @NetworkCheckHandler method this stub accepts any remote side, whereas FML then
        // checks the remote mod list against the mod's acceptable remote versions.
        return true;
    }

    private static void callEventHandlers(Object instance, Object event) throws Exception {
        for (Method method : instance.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.setAccessible(true);
                invoke(method, instance, event);
            }
        }
    }

    private static Object invoke(Method method, Object instance, Object... args) throws Exception {
        try {
            return method.invoke(instance, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
