/*
 * Client-side trade container for the local player, paired with a ContainerTradeClientFake that
 * stands in for the other trader's side. It links that partner before creating slots, syncs once
 * after setup and syncs again after func_75134_a.
 */
package org.dradenix.trade.side.client.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.dradenix.trade.common.inventory.ContainerTradeAbstract;

public class ContainerTradeClient extends ContainerTradeAbstract {

  public ContainerTradeClient(String otherPlayerName) {
    super(Minecraft.func_71410_x().field_71439_g, otherPlayerName);
    // The fake is built with this container and links back to it, so the two reference each other
    // before initSlots runs.
    linkOtherContainer(new ContainerTradeClientFake(this));

    initSlots(Minecraft.func_71410_x().field_71439_g);

    // sync once all slots are in place
    this.func_75142_b();
  }

  @Override
  public void func_75134_a(EntityPlayer playerIn) {
    super.func_75134_a(playerIn);

    // sync again after closing
    this.func_75142_b();
  }
}
