/*
 * Client handlers for the trade messages: requests become a sound and chat lines, GUI messages
 * open the trade screen, and state and money messages update the open ContainerTradeClient and its
 * linked partner. Every handler defers its work through MainThreadExecutor.scheduleClient and
 * returns null, so no reply message is sent. The deferred work re-checks that a local player
 * exists when it runs.
 */
package org.dradenix.trade.side.client.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ChatComponentTranslation;

import org.dradenix.trade.common.MainThreadExecutor;
import org.dradenix.trade.common.inventory.ContainerTradeAbstract;
import org.dradenix.trade.common.network.NetworkHandler;
import org.dradenix.trade.common.network.message.MessageTradeGui;
import org.dradenix.trade.common.network.message.MessageTradeMoney;
import org.dradenix.trade.common.network.message.MessageTradeRequest;
import org.dradenix.trade.common.network.message.MessageTradeState;
import org.dradenix.trade.side.client.gui.GuiTrade;
import org.dradenix.trade.side.client.inventory.ContainerTradeClient;
import org.dradenix.trade.side.client.proxy.CProxy;

public class CNetworkHandler extends NetworkHandler {

  @Override
  public IMessage handleTradeRequest(MessageTradeRequest message, MessageContext ctx) {
    MainThreadExecutor.scheduleClient(() -> {
      EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
      // A request with no local player, or with a missing or empty sender name, is dropped without
      // a sound or a message.
      if(player == null
          || message.getPlayerName() == null
          || message.getPlayerName().isEmpty()) {
        return;
      }

      player.func_85030_a("trade:trade.notification", 1f, 1f);


      player.func_146105_b(new ChatComponentTranslation("trade.message.request_from_player", message.getPlayerName()));
      // The tip shows the display name of CProxy.keyTrade, so CProxy.onInit must have created the
      // key binding before any request arrives.
      player.func_146105_b(new ChatComponentTranslation("trade.message.request_from_player.tip",
          GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i()), message.getPlayerName()));
    });

    return null;
  }

  @Override
  public IMessage handleTradeGui(MessageTradeGui message, MessageContext ctx) {
    MainThreadExecutor.scheduleClient(() -> {
      Minecraft mc = Minecraft.func_71410_x();
      if(mc.field_71439_g == null
          || message.getOtherPlayerName() == null
          || message.getOtherPlayerName().isEmpty()) {
        return;
      }

      // The container is built and stored on the player before the screen opens with it, so the
      // screen and the player share one instance.
      ContainerTradeAbstract container = new ContainerTradeClient(message.getOtherPlayerName());
      // use the window id assigned by the server
      container.field_75152_c = message.getWindowID();

      mc.field_71439_g.field_71070_bA = container;
      mc.func_147108_a(new GuiTrade(container));
    });

    return null;
  }

  @Override
  public IMessage handleTradeState(MessageTradeState message, MessageContext ctx) {
    MainThreadExecutor.scheduleClient(() -> {
      Minecraft mc = Minecraft.func_71410_x();
      if(mc.field_71439_g == null) {
        return;
      }

      Container container = mc.field_71439_g.field_71070_bA;

      // State updates are ignored unless the current container is a client trade container; the
      // partner's state is set first, then the local player's own state.
      if(container instanceof ContainerTradeClient) {
        ContainerTradeClient ct = (ContainerTradeClient) container;
        ct.otherContainer.setTradeState(message.getOtherState());
        ct.setTradeState(message.getState());
      }
    });
    return null;
  }

  @Override
  public IMessage handleTradeMoney(MessageTradeMoney message, MessageContext ctx) {
    MainThreadExecutor.scheduleClient(() -> {
      Minecraft mc = Minecraft.func_71410_x();
      if(mc.field_71439_g == null) {
        return;
      }

      if(mc.field_71439_g.field_71070_bA instanceof ContainerTradeClient) {
        ContainerTradeClient container = (ContainerTradeClient)mc.field_71439_g.field_71070_bA;
        // Both amounts are optional and only the ones present are applied, so a message may update
        // one side without touching the other.
        if(message.getValueOther().isPresent()) {
          container.otherContainer.setMoney(message.getValueOther().getAsInt());
        }

        if(message.getValue().isPresent()) {
          container.setMoney(message.getValue().getAsInt());
        }

        GuiScreen screen = mc.field_71462_r;
        // The screen learns which amounts changed through the two presence flags, matching the
        // values applied above.
        if(screen instanceof GuiTrade) {
          ((GuiTrade)screen).markUpdateMoneyValue(message.getValue().isPresent(), message.getValueOther().isPresent());
        }
      }
    });

    return null;
  }

}
