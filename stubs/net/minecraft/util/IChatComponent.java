// Stand-in for the client's chat component type.
package net.minecraft.util;

public interface IChatComponent {
    String func_150254_d();
}
