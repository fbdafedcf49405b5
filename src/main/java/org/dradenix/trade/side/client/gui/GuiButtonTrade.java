/*
 * A 25 by 8 button drawn to show the trade state of the container it was given. On each draw it
 * binds its texture and draws one of two halves, chosen by whether the container reports READY.
 */
package org.dradenix.trade.side.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.dradenix.trade.common.TradeState;
import org.dradenix.trade.common.inventory.ContainerTradeAbstract;
import org.dradenix.trade.side.client.gui.util.RenderUtils;

public class GuiButtonTrade extends GuiButton
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("trade", "textures/gui/button_trade.png");

    private final ContainerTradeAbstract container;

    public GuiButtonTrade(ContainerTradeAbstract container, int id, int x, int y)
    {
        super(id, x, y, 25, 8, "button");
        this.container = container;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        mc.func_110434_K().func_110577_a(TEXTURE);
        int index = this.container.getTradeState() != TradeState.READY ? 0 : 1;

        // The texture's v range is split in two: index 0 draws v 0 to 0.5 and index 1 draws v 0.5
        // to 1.
        RenderUtils.drawTexturedRect(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, 0, index / 2f, 1, (index + 1) / 2f);
    }
}
