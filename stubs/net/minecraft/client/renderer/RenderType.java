// Stand-in for Minecraft class net.minecraft.client.renderer.RenderType: only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing; the stand-in draws nothing, so its name (texture included) is all it holds. */
public class RenderType {
    public final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    /** The untextured additive type (vanilla's lightning). */
    public static RenderType m_110502_() {
        return new RenderType("lightning");
    }

    /** The additive textured type of a texture (vanilla's eyes). */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes:" + texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType r && r.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
