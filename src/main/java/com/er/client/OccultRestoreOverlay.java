package com.er.client;

import com.er.weapon.WeaponProperty;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/** HUD readout of the occult restore pool: its amount and a bar of the time it has left. */
public final class OccultRestoreOverlay {
    private OccultRestoreOverlay() {}

    private static final int WIDTH = 40;
    private static float pool;
    private static long shownAt, until;

    /** Called by the network handler; an empty pool or no time left hides the readout. */
    public static void show(float pool, int ticks) {
        long now = System.currentTimeMillis();
        OccultRestoreOverlay.pool = pool;
        shownAt = now;
        until = pool > 0 && ticks > 0 ? now + ticks * 50L : now;
    }

    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("occult_restore", OccultRestoreOverlay::render);
    }

    /** Right of the hotbar, until the pool times out. */
    private static void render(ForgeGui gui, GuiGraphics g, float partial, int width, int height) {
        long now = System.currentTimeMillis();
        if (now >= until) return;
        int color = 0xFF000000 | WeaponProperty.OCCULT.color();
        int x = width / 2 + 96, y = height - 10;
        int fill = (int) (WIDTH * (until - now) / Math.max(1, until - shownAt));
        g.m_280509_(x - 1, y - 1, x + WIDTH + 1, y + 4, 0x90000000);
        g.m_280509_(x, y, x + fill, y + 3, color);
        g.m_280488_(gui.getFont(), String.format("%.1f", pool), x, y - 10, color);
    }
}
