// Stand-in for the Minecraft 1.7.10 client: the player, the open screen, what the crosshair is on,
// and one tick. It prints what the real client would show or send (see README).
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.function.Consumer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

public class Minecraft {
    /**
     * Where the stand-in reports what it shows and sends; the launcher prints it.
     */
    public static Consumer<String> output = System.out::println;

    private static Minecraft instance;

    public EntityPlayer field_71439_g;
    /**
     * The stand-in keeps no world state, only whether a world is loaded (non-null).
     */
    public Object field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();
    public MovingObjectPosition field_71476_x;
    public int field_71443_c;
    public int field_71440_d;
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(int displayWidth, int displayHeight, EntityPlayer player) {
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        this.field_71439_g = player;
        this.field_71441_e = new Object();
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public static void print(String line) {
        output.accept(line);
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        print("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.setWorldAndResolution(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /**
     * One client tick: ClientTickEvent START, the open screen's updateScreen, ClientTickEvent END.
     */
    public void runTick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
