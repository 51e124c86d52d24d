package com.er.vfx.client;

import com.er.vfx.entity.VfxEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

/** Puts effect quads into a vertex consumer, four vertices per quad. */
public final class VfxDraw {
    private VfxDraw() {}

    /** OverlayTexture.NO_OVERLAY and full-bright light. */
    private static final int NO_OVERLAY = 10 << 16, FULL_BRIGHT = 0xF000F0;

    /** A textured, full-bright vertex for {@link VfxRenderTypes#additive}. */
    public static void vertex(VertexConsumer vc, Matrix4f m, float x, float y, float z, float u, float v,
                              int rgb, float alpha) {
        vc.m_252986_(m, x, y, z).m_85950_((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, alpha)
            .m_7421_(u, v).m_86008_(NO_OVERLAY).m_85969_(FULL_BRIGHT).m_5601_(0, 1, 0).m_5752_();
    }

    /** A position-and-colour vertex for {@link VfxRenderTypes#flat}. */
    public static void flatVertex(VertexConsumer vc, Matrix4f m, float x, float y, float z, int rgb, float alpha) {
        vc.m_252986_(m, x, y, z).m_85950_((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, alpha)
            .m_5752_();
    }

    /** A square texture of half-width {@code size}, turned by {@code angle} (radians), laid as cells x cells
     *  quads over the entity's fitted ground heights (flat where none are known). */
    public static void groundDecal(PoseStack ps, VertexConsumer vc, VfxEntity e, float size, int cells, int rgb,
                                   float alpha, float angle) {
        Matrix4f m = ps.m_85850_().m_252922_();
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        int[][] corners = {{0, 1}, {1, 1}, {1, 0}, {0, 0}};
        for (int i = 0; i < cells; i++) {
            for (int j = 0; j < cells; j++) {
                for (int[] c : corners) {
                    float u = (i + c[0]) / (float) cells, v = (j + c[1]) / (float) cells;
                    float a = (2 * u - 1) * size, b = (2 * v - 1) * size;
                    float x = a * cos - b * sin, z = a * sin + b * cos;
                    vertex(vc, m, x, height(e, x, z) + .02f, z, u, v, rgb, alpha);
                }
            }
        }
    }

    /** The fitted ground height under (x, z), bilinear; 0 where it is not known. */
    private static float height(VfxEntity e, float x, float z) {
        if (e.fitHeights == null || e.fitRadius <= 0) return 0f;
        float u = Math.max(0f, Math.min(1f, (x / e.fitRadius + 1f) / 2f)) * 10f;
        float v = Math.max(0f, Math.min(1f, (z / e.fitRadius + 1f) / 2f)) * 10f;
        int i = Math.min(9, (int) u), j = Math.min(9, (int) v), q = i * 11 + j;
        if (!e.fitValid[q] || !e.fitValid[q + 1] || !e.fitValid[q + 11] || !e.fitValid[q + 12]) return 0f;
        float fu = u - i, fv = v - j;
        float a = e.fitHeights[q] * (1f - fv) + e.fitHeights[q + 1] * fv;
        float b = e.fitHeights[q + 11] * (1f - fv) + e.fitHeights[q + 12] * fv;
        return a * (1f - fu) + b * fu;
    }
}
