// Stand-in for the client's vertex batcher: no renderer is rebuilt, but a batch is checked as the
// host checks it and its vertices are kept until the next one starts.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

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
        return vertices.size();
    }
}
