/*
 * Partner container on the client, built for the local player with a null other-player name and
 * linked to the container it is given; its func_75134_a override only delegates to the superclass.
 */
package org.dradenix.trade.side.client.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.dradenix.trade.common.inventory.ContainerTradeAbstract;

public class ContainerTradeClientFake extends ContainerTradeAbstract {

  public ContainerTradeClientFake(ContainerTradeAbstract container) {
    super(Minecraft.func_71410_x().field_71439_g, null);
    linkOtherContainer(container);
  }

  @Override
  public void func_75134_a(EntityPlayer playerIn) {
    super.func_75134_a(playerIn);
  }
}
