// Stand-in for the client's vertex batcher: no renderer is rebuilt, but a batch is checked as the
// host checks it, each quad of it is printed when it is drawn, and its vertices are kept until the
// next one starts.
package net.minecraft.client.renderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    /**
     * x, y, z, u, v of each vertex of the last batch (u and v are 0 for untextured vertices).
     */
    public final List<double[]> vertices = new ArrayList<>();
    private boolean drawing;

    public void func_78371_b(int mode) {
        if (drawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        drawing = true;
        vertices.clear();
    }

    public void func_78377_a(double x, double y, double z) {
        func_78374_a(x, y, z, 0, 0);
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        if (!drawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        vertices.add(new double[] {x, y, z, u, v});
    }

    public int func_78381_a() {
        if (!drawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        drawing = false;
        for (int i = 0; i + 4 <= vertices.size(); i += 4) {
            printQuad(vertices.subList(i, i + 4));
        }
        return vertices.size();
    }

    /**
     * Prints "quad: X,Y WxH uv U0,V0-U1,V1": the quad's bounds and the texture range it covers.
     */
    private static void printQuad(List<double[]> quad) {
        double[] min = quad.get(0).clone();
        double[] max = quad.get(0).clone();
        for (double[] vertex : quad) {
            for (int i = 0; i < 5; i++) {
                min[i] = Math.min(min[i], vertex[i]);
                max[i] = Math.max(max[i], vertex[i]);
            }
        }
        Minecraft.print("quad: " + number(min[0]) + "," + number(min[1]) + " " + number(max[0] - min[0]) + "x" + number(max[1] - min[1])
                + " uv " + number(min[3]) + "," + number(min[4]) + "-" + number(max[3]) + "," + number(max[4]));
    }

    /**
     * The mod passes floats, so a value is written with the digits its float needs: 0.5, 1.
     */
    private static String number(double value) {
        return new BigDecimal(Float.toString((float) value)).stripTrailingZeros().toPlainString();
    }
}
