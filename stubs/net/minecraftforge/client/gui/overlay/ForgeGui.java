// Stand-in for Forge class net.minecraftforge.client.gui.overlay.ForgeGui: only the members this mod calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Font;

/** The in-game HUD handed to overlays. */
public class ForgeGui {
    private final Font font;

    public ForgeGui(Font font) { this.font = font; }

    public Font getFont() { return font; }
}
