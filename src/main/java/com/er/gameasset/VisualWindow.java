package com.er.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/** Pinned visual windows of animations, as {start, end} in seconds. */
public final class VisualWindow {
    private VisualWindow() {}

    /** No windows are pinned: always null. */
    public static float[] of(AssetAccessor<? extends StaticAnimation> animation) {
        return null;
    }

    /** Whether time t lies inside the window. */
    public static boolean covers(float[] window, float t) {
        return t >= window[0] && t <= window[1];
    }
}
