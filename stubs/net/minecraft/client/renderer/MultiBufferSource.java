// Stand-in for Minecraft interface net.minecraft.client.renderer.MultiBufferSource: only the members this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out the vertex consumer of each render type. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Records, per render type asked for, the vertices put in: {x, y, z, r, g, b, a, u, v} each. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<double[]>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<double[]> out = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                private double[] v = new double[9];

                public VertexConsumer m_5483_(double x, double y, double z) { v[0] = x; v[1] = y; v[2] = z; return this; }
                public VertexConsumer m_85950_(float r, float g, float b, float a) {
                    v[3] = r; v[4] = g; v[5] = b; v[6] = a;
                    return this;
                }
                public VertexConsumer m_7421_(float u, float w) { v[7] = u; v[8] = w; return this; }
                public VertexConsumer m_85969_(int light) { return this; }
                public void m_5752_() { out.add(v); v = new double[9]; }
            };
        }
    }
}
