// Stand-in for Minecraft class net.minecraft.client.gui.Font: only the members this mod calls.
package net.minecraft.client.gui;

/** The HUD font; the stand-in measures and draws nothing. */
public class Font {
}
