// Stand-in for the client's GUI base class.
package net.minecraft.client.gui;

public class Gui {
}
