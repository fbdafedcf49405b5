/*
 * Client proxy that registers the trade key binding and the GUI overlay during init and watches
 * the key once per client tick. Alt plus the key toggles tooltips; otherwise, when the crosshair
 * is on another player, it sends a trade request naming that player, limited by a debounce window.
 */
package org.dradenix.trade.side.client.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Keyboard;
import org.dradenix.trade.Trade;
import org.dradenix.trade.common.network.message.MessageTradeRequest;
import org.dradenix.trade.common.proxy.Proxy;
import org.dradenix.trade.side.client.gui.GuiOverlay;

public class CProxy extends Proxy {

  public static KeyBinding keyTrade;
  /**
   * Global flag read elsewhere; only the Alt plus key path in onClientTick flips it.
   */
  public static boolean tooltipEnable = true;

  // minimum delay between two trade requests
  private static final long REQUEST_DEBOUNCE_MS = 500;
  /**
   * Starts at 0, so the first request always passes the debounce check.
   */
  private long lastRequestAt;

  @Override
  public void onInit(FMLInitializationEvent event) {
    super.onInit(event);


    // Defaults to the V key in the gameplay category; CNetworkHandler reads this field for its
    // chat tip.
    keyTrade = new KeyBinding("Trade", Keyboard.KEY_V, "key.categories.gameplay");
    ClientRegistry.registerKeyBinding(keyTrade);

    registerForgeEvents(new GuiOverlay());
    registerFmlEvents(this);
  }

  @SubscribeEvent
  public void onClientTick(TickEvent.ClientTickEvent e) {
    // Only the END phase is handled, so each tick is processed once rather than twice.
    if (e.phase != TickEvent.Phase.END) return;

    Minecraft mc = Minecraft.func_71410_x();

    // no world loaded
    if(mc.field_71441_e == null) {
      return; // avoid nullpointer
    }

    // key is pressed?
    if(!keyTrade.func_151468_f()) {
      return;
    }

    // with alt held the key toggles tooltips instead of sending a trade request
    if(Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)) {
      tooltipEnable = !tooltipEnable;

      if(mc.field_71439_g != null) {
        mc.field_71439_g.func_146105_b(new ChatComponentTranslation(tooltipEnable
            ? "trade.message.tip.toggle.message.enable"
            : "trade.message.tip.toggle.message.disable"));
      }
      return;
    }

    // player looks at another player
    if(mc.field_71476_x == null) {
      return;
    }

    // Only an entity hit that is a player counts; blocks and other entities are ignored.
    if(mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY
        && mc.field_71476_x.field_72308_g instanceof EntityPlayer) {

      // avoid sending multiple requests
      long now = System.currentTimeMillis();
      // A press at 1000 ms followed by one at 1300 ms gives 300 < 500, so the second is dropped;
      // one at 1600 ms is sent. The timestamp is stored only when a request is sent, so dropped
      // presses do not extend the window.
      if(now - lastRequestAt < REQUEST_DEBOUNCE_MS) {
        return;
      }

      EntityPlayer player = (EntityPlayer) mc.field_71476_x.field_72308_g;
      lastRequestAt = now;

      // request trade
      Trade.getChannel().sendToServer(new MessageTradeRequest(player.func_70005_c_()));
    }
  }
}
