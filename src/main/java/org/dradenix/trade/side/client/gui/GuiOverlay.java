/*
 * Draws two lines of hint text below the crosshair while the player is aiming at another player,
 * by listening for the post-render overlay event of the crosshair element. It does nothing unless
 * CProxy.tooltipEnable is set, and it reads CProxy.keyTrade to put that key's name into both
 * lines. The translation keys trade.message.tip and trade.message.tip.toggle supply the wording.
 */
package org.dradenix.trade.side.client.gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.dradenix.trade.side.client.proxy.CProxy;

public final class GuiOverlay extends Gui
{

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Post event)
    {
        if(CProxy.tooltipEnable && event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS)
        {
            Minecraft minecraft = Minecraft.func_71410_x();

            if(minecraft.field_71462_r != null || minecraft.field_71474_y.field_74319_N)
            {
                return;
            }

            // The target must exist, be an entity hit and hold an EntityPlayer before the cast
            // below can succeed.
            if(minecraft.field_71476_x != null && minecraft.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && minecraft.field_71476_x.field_72308_g instanceof EntityPlayer)
            {
                EntityPlayer player = (EntityPlayer) minecraft.field_71476_x.field_72308_g;

                if(player.func_98034_c(minecraft.field_71439_g))
                {
                    return;
                }

                // Positions are taken from the scaled resolution rather than raw pixels, so the
                // text stays centred at any GUI scale.
                ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);

                int screenWidth = resolution.func_78326_a();
                int screenHeight = resolution.func_78328_b();

                // The first line gets the key name and the target's name as format arguments; the
                // second gets only the key name.
                String text = new ChatComponentTranslation("trade.message.tip", GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i()), player.func_70005_c_()).func_150254_d();
                String tip = new ChatComponentTranslation("trade.message.tip.toggle", GameSettings.func_74298_c(CProxy.keyTrade.func_151463_i())).func_150254_d();

                int textWidth1 = minecraft.field_71466_p.func_78256_a(text);
                int textWidth2 = minecraft.field_71466_p.func_78256_a(tip);

                // Each line is centred by subtracting half its width from the screen centre; for
                // example a width of 320 and a text width of 100 give x = 160 - 50 = 110. The
                // lines sit 20 and 30 units below the vertical centre.
                minecraft.field_71466_p.func_78276_b(text, (screenWidth / 2) - (textWidth1 / 2), (screenHeight / 2) + 20, 0xFFFFFF);
                minecraft.field_71466_p.func_78276_b(tip, (screenWidth / 2) - (textWidth2 / 2), (screenHeight / 2) + 30, 0xFFFFFF);
            }
        }
    }
}
