// Stand-in for the client's texture manager: binding a texture prints it, and whether the asset is
// on the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        boolean found = TextureManager.class.getResource("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath()) != null;
        Minecraft.print("texture: " + location + (found ? "" : " missing"));
    }
}
