/*
 * Draws axis-aligned rectangles at the shared depth zLevel: flat fills, four-sided borders,
 * textured quads and nine-slice stretched panels. Each draw* method opens a GL_QUADS batch on the
 * shared Tessellator instance, fills it through a tessellate* helper and closes it. The
 * tessellate* helpers only add four vertices per rectangle, so a caller can put several rectangles
 * into one batch it opens and closes itself. getInterpolated maps a pixel fraction of a texture
 * into a sprite's UV range.
 */
package org.dradenix.trade.side.client.gui.util;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public final class RenderUtils {
  /**
   * Mutable and global: every vertex written by any method here takes this depth, so a change
   * affects all later draws until it is set back.
   */
  public static float zLevel = 0.0f;

  private RenderUtils() {
  }


  /**
   * Linear interpolation: partial 0 gives min and partial 1 gives max; for example min 0.25, max
   * 0.75, partial 0.5 gives 0.5. Values outside 0..1 extrapolate past the range.
   */
  public static float getInterpolated(float min, float max, float partial) {
    return (1 - partial) * min + partial * max;
  }

  public static void drawRect(float x, float y, float width, float height) {
    Tessellator tessellator = Tessellator.field_78398_a;
    // Every four vertices form one rectangle.
    tessellator.func_78371_b(GL11.GL_QUADS);
    tessellateRect(tessellator, x, y, width, height);
    tessellator.func_78381_a();
  }

  /**
   * The top and bottom strips span the full width and the side strips fill only the height between
   * them, so the corners are covered once. With a 10x10 box and all edges 1, the sides run from y
   * 1 with height 8. If top plus bottom exceeds height, the side heights go negative.
   */
  public static void drawBorder(float x, float y, float width, float height, float top, float bottom, float left, float right) {
    Tessellator tessellator = Tessellator.field_78398_a;
    tessellator.func_78371_b(GL11.GL_QUADS);
    tessellateRect(tessellator, x, y, width, top);
    tessellateRect(tessellator, x, y + height - bottom, width, bottom);
    tessellateRect(tessellator, x, y + top, left, height - (top + bottom));
    tessellateRect(tessellator, x + width - right, y + top, right, height - (top + bottom));
    tessellator.func_78381_a();
  }

  /**
   * Adds vertices only, without opening or closing a batch, so it must run between the caller's
   * start and close calls. The vertex order matches tessellateTexturedRect, so texture corners
   * line up with geometry corners.
   */
  public static void tessellateRect(Tessellator tessellator, float x, float y, float width, float height) {
    tessellator.func_78377_a(x, y + height, zLevel);
    tessellator.func_78377_a(x + width, y + height, zLevel);
    tessellator.func_78377_a(x + width, y, zLevel);
    tessellator.func_78377_a(x, y, zLevel);
  }

  public static void drawTexturedRect(float x, float y, float width, float height, float minU, float minV, float maxU, float maxV) {
    Tessellator tessellator = Tessellator.field_78398_a;
    tessellator.func_78371_b(GL11.GL_QUADS);
    tessellateTexturedRect(tessellator, x, y, width, height, minU, minV, maxU, maxV);
    tessellator.func_78381_a();
  }

  /**
   * minV goes on the y edge and maxV on the y + height edge, so the sprite is drawn upright.
   */
  public static void tessellateTexturedRect(Tessellator tessellator, float x, float y, float width, float height, float minU, float minV, float maxU, float maxV) {
    tessellator.func_78374_a(x, y + height, zLevel, minU, maxV);
    tessellator.func_78374_a(x + width, y + height, zLevel, maxU, maxV);
    tessellator.func_78374_a(x + width, y, zLevel, maxU, minV);
    tessellator.func_78374_a(x, y, zLevel, minU, minV);
  }

  /**
   * Nine-slice drawing: the inset arguments are border sizes in texture pixels of a texWidth by
   * texHeight image that fills the sprite's UV range. The corners are drawn at their native size,
   * the edges and the centre span the remaining w and h, and no batch is opened here.
   */
  public static void tessellateTexturedStretchedRect(Tessellator tessellator, float x, float y, float width, float height, float spriteMinU, float spriteMinV, float spriteMaxU, float spriteMaxV, int texWidth, int texHeight, int inTop, int inBottom, int inLeft, int inRight) {
    // corners
    tessellateTexturedRect(tessellator, x, y, inLeft, inTop, spriteMinU, spriteMinV, getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight));
    tessellateTexturedRect(tessellator, x + width - inRight, y, inRight, inTop, getInterpolated(spriteMinU, spriteMaxU, 1.0F - (float)inRight / texWidth), spriteMinV, spriteMaxU, getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight));
    tessellateTexturedRect(tessellator, x, y + height - inBottom, inLeft, inBottom, spriteMinU, getInterpolated(spriteMinV, spriteMaxV, 1.0F - (float)inBottom / texHeight), getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), spriteMaxV);
    tessellateTexturedRect(tessellator, x + width - inRight, y + height - inBottom, inRight, inBottom, getInterpolated(spriteMinU, spriteMaxU, 1.0F - (float)inRight / texWidth), getInterpolated(spriteMinV, spriteMaxV, 1.0F - (float)inBottom / texHeight), spriteMaxU, spriteMaxV);
    // w and h can be zero or negative when the target is smaller than the insets; the corners are
    // still drawn and may overlap, while the edges and centre are skipped.
    float w = width - (inLeft + inRight);
    float h = height - (inTop + inBottom);
    if(w > 0.0F) {
      // The centre is cropped when the target is narrower than the source centre and stretched
      // otherwise: with texWidth 16 and insets 4, w 5 gives u (4+5)/16 = 0.5625, so 5 pixels are
      // drawn 1:1, while w 20 gives 12/16 = 0.75, so all 8 centre pixels stretch across 20.
      float u = (inLeft + Math.min(texWidth - (inLeft + inRight), w)) / texWidth;
      // top center
      tessellateTexturedRect(tessellator, x + inLeft, y, w, inTop, getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), spriteMinV, getInterpolated(spriteMinU, spriteMaxU, u), getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight));
      // bottom center
      tessellateTexturedRect(tessellator, x + inLeft, y + height - inBottom, w, inBottom, getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), getInterpolated(spriteMinV, spriteMaxV, 1.0F - (float)inBottom / texHeight), getInterpolated(spriteMinU, spriteMaxU, u), spriteMaxV);
    }

    if(h > 0.0F) {
      // Same crop-or-stretch rule as u, applied vertically with the top and bottom insets.
      float v = (inTop + Math.min(texHeight - (inTop + inBottom), h)) / texHeight;
      // left center
      tessellateTexturedRect(tessellator, x, y + inTop, inLeft, h, spriteMinU, getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight), getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), getInterpolated(spriteMinV, spriteMaxV, v));
      // right center
      tessellateTexturedRect(tessellator, x + width - inRight, y + inTop, inRight, h, getInterpolated(spriteMinU, spriteMaxU, 1.0F - (float)inRight / texWidth), getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight), spriteMaxU, getInterpolated(spriteMinV, spriteMaxV, v));
    }

    if(w > 0.0F && h > 0.0F) {
      float u = (inLeft + Math.min(texWidth - (inLeft + inRight), w)) / texWidth;
      float v = (inTop + Math.min(texHeight - (inTop + inBottom), h)) / texHeight;
      // center
      tessellateTexturedRect(tessellator, x + inLeft, y + inTop, w, h, getInterpolated(spriteMinU, spriteMaxU, (float)inLeft / texWidth), getInterpolated(spriteMinV, spriteMaxV, (float)inTop / texHeight), getInterpolated(spriteMinU, spriteMaxU, u), getInterpolated(spriteMinV, spriteMaxV, v));
    }
  }
}
