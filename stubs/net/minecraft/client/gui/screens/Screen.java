// Stand-in for Minecraft class net.minecraft.client.gui.screens.Screen: only the members this mod calls.
package net.minecraft.client.gui.screens;

/** An open screen; the mod only checks whether one is open. */
public class Screen {
}
