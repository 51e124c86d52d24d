// Stand-in for Mojang interface com.mojang.blaze3d.vertex.VertexConsumer: only the members this mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Takes vertices, one attribute call after another, ended by endVertex. */
public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    /** vertex(matrix, x, y, z): the point moved by the matrix. */
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1f));
        return m_5483_(v.x, v.y, v.z);
    }

    VertexConsumer m_85950_(float r, float g, float b, float a);

    VertexConsumer m_7421_(float u, float v);

    /** overlayCoords(overlay): not kept by the stand-in's consumers. */
    default VertexConsumer m_86008_(int overlay) { return this; }

    /** uv2(light). */
    VertexConsumer m_85969_(int light);

    /** normal(x, y, z): not kept by the stand-in's consumers. */
    default VertexConsumer m_5601_(float x, float y, float z) { return this; }

    void m_5752_();
}
