// Stand-in client's launcher (see README): makes the stand-in client with the player Player1, loads
// the mod as Forge does, connects to the stand-in trade server, then runs one typed command a
// line, each followed by one client tick of 50 ms. The `server` commands are the stand-in trade
// server: it sends the mod's messages to this client over the mod's channel.
package net.minecraft.client.main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.dradenix.trade.common.TradeState;
import org.dradenix.trade.common.network.message.MessageTradeGui;
import org.dradenix.trade.common.network.message.MessageTradeMoney;
import org.dradenix.trade.common.network.message.MessageTradeRequest;
import org.dradenix.trade.common.network.message.MessageTradeState;
import org.lwjgl.input.Keyboard;

public class Main {
    public static final String MOD_CLASS = "org.dradenix.trade.side.client.TradeClientMod";
    /**
     * The channel name that the trade server opens too.
     */
    public static final String CHANNEL = "trade";

    /**
     * args is ignored and input comes from typed commands, unlike the client's launcher, which
     * reads its options from args and runs the game loop itself.
     */
    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                try {
                    command(line.trim());
                } catch (RuntimeException e) {
                    Minecraft.print("error: " + e);
                }
            }
        }
    }

    /**
     * A fresh client: 854x480, the player Player1 in a world, the mod loaded and connected.
     */
    public static Minecraft boot() throws Exception {
        FMLCommonHandler.instance().bus().clear();
        MinecraftForge.EVENT_BUS.clear();
        KeyBinding.REGISTERED.clear();
        // Size and player name are fixed here; the client's launcher takes them from --width,
        // --height and --username.
        Minecraft mc = new Minecraft(854, 480, new EntityPlayer("Player1"));
        Object mod = Loader.loadMod(Class.forName(MOD_CLASS));
        if (!Loader.connect(mod, Collections.emptyMap(), Side.SERVER)) {
            throw new IllegalStateException("The mod refused the server");
        }
        return mc;
    }

    public static void command(String line) throws InterruptedException {
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen screen = mc.field_71462_r;
        String[] words = line.split(" ");
        int ticks = 1;
        for (String word : words) {
            if (word.equals("alt")) {
                Keyboard.setKeyDown(Keyboard.KEY_LMENU, true);
            } else if (word.equals("shift")) {
                Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
            }
        }

        switch (words[0]) {
            case "look":
                mc.field_71476_x = null;
                if (words.length > 1) {
                    EntityPlayer target = new EntityPlayer(words[1]);
                    target.invisible = words.length > 2 && words[2].equals("invisible");
                    mc.field_71476_x = new MovingObjectPosition(target);
                }
                break;
            case "key":
                int key = Keyboard.getKeyIndex(words[1]);
                if (screen == null) {
                    KeyBinding.onTick(key);
                } else {
                    screen.handleKeyboardInput(words[1].length() == 1 ? Character.toLowerCase(words[1].charAt(0)) : '\0', key);
                }
                break;
            case "type":
                for (char c : line.substring(5).toCharArray()) {
                    screenOf(mc).handleKeyboardInput(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
                }
                break;
            case "click":
                GuiScreen clicked = screenOf(mc);
                clicked.eventX = Integer.parseInt(words[1]);
                clicked.eventY = Integer.parseInt(words[2]);
                clicked.eventButton = 0;
                clicked.func_146274_d();
                clicked.eventButton = -1;
                break;
            case "wait":
                ticks += Integer.parseInt(words[1]);
                break;
            case "render":
                if (screen == null) {
                    // Only Post events for CROSSHAIRS and ALL go out, with no Pre events; Forge's
                    // overlay posts a Pre and a Post for each element it draws.
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CROSSHAIRS));
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
                } else {
                    // The last click's point stands in for the mouse and partial ticks are 0; the
                    // client passes the live mouse and the frame's fraction of a tick.
                    screen.func_73863_a(screen.eventX, screen.eventY, 0f);
                }
                break;
            case "server":
                server(mc, words);
                break;
            default:
                Minecraft.print("unknown command: " + line);
        }

        // Ticks run only after a command, each after a 50 ms sleep, not on the client's own timer.
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(50);
            mc.runTick();
        }
        Keyboard.setKeyDown(Keyboard.KEY_LMENU, false);
        Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
    }

    private static GuiScreen screenOf(Minecraft mc) {
        if (mc.field_71462_r == null) {
            throw new IllegalStateException("no screen is open");
        }
        return mc.field_71462_r;
    }

    private static void server(Minecraft mc, String[] words) {
        SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.getChannel(CHANNEL);
        String name = words.length > 2 ? words[2] : "";
        switch (words[1]) {
            case "request":
                channel.sendToClient(new MessageTradeRequest(name));
                break;
            case "gui":
                channel.sendToClient(new MessageTradeGui(name, Integer.parseInt(words[3])));
                break;
            case "state":
                channel.sendToClient(new MessageTradeState(TradeState.valueOf(words[2]), TradeState.valueOf(words[3])));
                break;
            case "money":
                channel.sendToClient(new MessageTradeMoney(money(words[2]), money(words[3])));
                break;
            case "property":
                mc.field_71439_g.field_71070_bA.func_75137_b(Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                break;
            case "slot":
                mc.field_71439_g.field_71071_by.field_70462_a[Integer.parseInt(words[2])] = new ItemStack(words[3], Integer.parseInt(words[4]));
                break;
            default:
                Minecraft.print("unknown server command: " + words[1]);
        }
    }

    private static OptionalInt money(String word) {
        return word.equals("-") ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(word));
    }
}
