package com.er.vfx.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** The render types the effect renderers draw into (vanilla's additive ones). */
public final class VfxRenderTypes {
    /**
     * Static factories only; nothing is cached here, each call asks vanilla for its render type.
     */
    private VfxRenderTypes() {}

    /** Untextured coloured quads, additive: position and colour vertices. */
    public static RenderType flat() { return RenderType.m_110502_(); }

    /** Textured quads, additive, without depth writes: full entity vertices. */
    public static RenderType additive(ResourceLocation texture) { return RenderType.m_110488_(texture); }

    /** Ground decals: the same additive type; vanilla has no see-through additive one. */
    public static RenderType additiveThrough(ResourceLocation texture) { return RenderType.m_110488_(texture); }
}
