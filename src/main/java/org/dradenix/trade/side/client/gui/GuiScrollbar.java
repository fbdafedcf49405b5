/*
 * Draws a vertical scrollbar whose thumb size and position come from a View that supplies three
 * ints: the visible amount, the total pool and the current offset. The track and the thumb are two
 * stretched quads from one texture, drawn in a single tessellator pass. contains lets callers test
 * a point against the bar's rectangle, and draw does nothing when the bar is hidden or has no
 * view.
 */
package org.dradenix.trade.side.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.dradenix.trade.side.client.gui.util.RenderUtils;

public class GuiScrollbar extends Gui {

    private static final ResourceLocation TEXTURE = new ResourceLocation("trade", "textures/gui/scrollbar.png");

    public int xPos;
    public int yPos;
    public int width;
    public int height = 4;

    public boolean visible = true;

    public View view;

    public GuiScrollbar()
    {
        this.height = 4;
        this.width = 4;
    }

    public boolean contains(int x, int y)
    {
        return x >= this.xPos && x < this.xPos + this.width && y >= this.yPos && y < this.yPos + this.height;
    }

    public void draw(Minecraft mc, int mouseX, int mouseY, float partial)
    {
        if(!this.visible || this.view == null)
        {
            return;
        }

        // The thumb fills the whole track unless the pool is larger than the view; for example a
        // height of 100, a view of 20 and a pool of 80 give f = 0.25 and len = 25.
        int len = this.height, off = 0;

        if(this.view.getPool() > this.view.getView())
        {
            float f = (float) this.view.getView() / this.view.getPool();
            len = Math.max(0, Math.min(len, Math.round(f * this.height)));
        }

        // Continuing the example, now = 30 gives f = 30 / 60 = 0.5 and off = round(0.5 * 75) = 38,
        // which puts the thumb halfway along the free space.
        if(this.view.getNow() > 0)
        {
            float f = (float) this.view.getNow() / (this.view.getPool() - this.view.getView());
            off = Math.round(f * (this.height - len));
        }

        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        mc.func_110434_K().func_110577_a(TEXTURE);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78371_b(GL11.GL_QUADS);
        // The track uses the left half of the texture's u range, and the thumb uses the right
        // half; the thumb is drawn second so it lands on top.
        RenderUtils.tessellateTexturedStretchedRect(tessellator, this.xPos, this.yPos, this.width, this.height, 0, 0, 0.5f, 1f, 8, 256, 2, 2, 2, 2);
        RenderUtils.tessellateTexturedStretchedRect(tessellator, this.xPos, this.yPos + off, this.width, len, 0.5f, 0, 1f, 1f, 8, 256, 2, 2, 2, 2);
        tessellator.func_78381_a();
    }

    /**
     * The thumb stays inside the track only while getNow stays between 0 and getPool() minus
     * getView().
     */
    public interface View {
        public int getView();

        public int getPool();

        public int getNow();

    }
}
