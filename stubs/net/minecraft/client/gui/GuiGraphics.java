// Stand-in for Minecraft class net.minecraft.client.gui.GuiGraphics: only the members this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Records the rectangles filled and the text drawn. */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Text(String text, int x, int y, int color) {}

    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /** fill(x1, y1, x2, y2, color). */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** drawString(font, text, x, y, color). */
    public void m_280488_(Font font, String text, int x, int y, int color) {
        // Minecraft's returns the drawn width; this returns nothing.
        texts.add(new Text(text, x, y, color));
    }
}
