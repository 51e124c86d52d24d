package com.er.client;

import com.er.status.StatusType;
import com.er.weapon.WeaponProperty;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/** HUD bars of the player's status build-ups, each shown for a while after its last update. */
public final class BuildupBarOverlay {
    private BuildupBarOverlay() {}

    private static final long SHOW_MS = 3000;
    private static final int WIDTH = 80;

    private record Bar(int stacks, int threshold, boolean procced, long until) {}

    private static final Map<StatusType, Bar> BARS = new EnumMap<>(StatusType.class);

    /** Called by the network handler with a bar from the server. */
    public static void show(int type, int stacks, int threshold, boolean procced) {
        BARS.put(StatusType.values()[type], new Bar(stacks, threshold, procced, System.currentTimeMillis() + SHOW_MS));
    }

    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("buildup_bars", BuildupBarOverlay::render);
    }

    /** Stacked above the hotbar: a dark frame and a fill in the colour of the status's property. */
    private static void render(ForgeGui gui, GuiGraphics g, float partial, int width, int height) {
        long now = System.currentTimeMillis();
        BARS.values().removeIf(bar -> bar.until <= now);
        int row = 0;
        for (Map.Entry<StatusType, Bar> entry : BARS.entrySet()) {
            Bar bar = entry.getValue();
            int x = width / 2 - WIDTH / 2, y = height - 60 - 6 * row++;
            int fill = bar.procced ? WIDTH : Math.min(WIDTH, WIDTH * bar.stacks / bar.threshold);
            g.m_280509_(x - 1, y - 1, x + WIDTH + 1, y + 4, 0x90000000);
            g.m_280509_(x, y, x + fill, y + 3, 0xFF000000 | color(entry.getKey()));
        }
    }

    private static int color(StatusType type) {
        for (WeaponProperty property : WeaponProperty.values()) {
            if (property.buildupType() == type) return property.color();
        }
        return 0xFFFFFF;
    }
}
