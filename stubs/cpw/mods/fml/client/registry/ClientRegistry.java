// Stand-in for FML's client registry: a registered key binding receives the presses of its key.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) {
        KeyBinding.REGISTERED.add(binding);
    }
}
