/*
 * Draws a lightning effect around a VfxEntity in two stages: warning() over the twenty ticks
 * before the strike and burst() afterwards. Both stages pick frames from preloaded texture
 * sequences by a progress u in [0,1]. They layer additive ground decals and camera-facing quads.
 * The warning also traces arcs along its rim that follow sampled terrain heights. The partial tick
 * pt feeds the entity's age.
 */
package com.er.vfx.client;

import com.er.vfx.entity.VfxEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/** Lightning warning and strike renderer. */
public final class LightningStatusRenderer {

    /**
     * Builds n locations named base_0.png to base_(n-1).png, which frame() indexes by progress.
     */
    private static ResourceLocation[] frames(String base, int n) {
        ResourceLocation[] out = new ResourceLocation[n];
        for (int i = 0; i < n; i++) out[i] = new ResourceLocation("er_animations",
            "textures/vfx/lightning/" + base + "_" + i + ".png");
        return out;
    }

    private static final ResourceLocation[] RING = frames("lightning_ring_big", 16);
    private static final ResourceLocation[] IMPACT = frames("lightning_impact", 16);
    private static final ResourceLocation[] SPLASH = frames("lightning_splash_top", 16);
    private static final ResourceLocation[] CRACKLE = frames("lightning_crackle", 16);
    private static final ResourceLocation[] SPARK = frames("lightning_spark", 32);

    private static float clamp(float v) { return Math.max(0f, Math.min(1f, v)); }
    /**
     * Stays at 1 until u reaches attack, then falls linearly to 0 at u=1; fade(0.735, 0.47) is
     * 0.5.
     */
    private static float fade(float u, float attack) { return 1f - clamp((u - attack) / (1f - attack)); }
    private static ResourceLocation frame(ResourceLocation[] r, float u) {
        // u=1 would index one past the end, so it is capped to the last frame; with 16 frames,
        // u=0.5 picks frame 8.
        return r[Math.min(r.length - 1, (int) (clamp(u) * r.length))];
    }

    /** Warning rings, rim arcs and sparks that intensify over the last twenty ticks before the strike. */
    public static void warning(VfxEntity e, PoseStack ps, MultiBufferSource buf, float pt) {
        // remaining is extent minus age, clamped to 0..20, so warm climbs from 0 to 1 over the
        // final twenty ticks while elapsed counts up from 0.
        float remaining = Math.max(0f, Math.min(20f, e.getExtent() - e.getAge(pt)));
        float warm = 1f - clamp(remaining / 20f);
        float elapsed = 20f - remaining;
        // spin speeds up as warm grows: warm 0.5 gives 1.9+0.95=2.85 and full warm gives 7.6; beat
        // is the square of sin(2·spin).
        float spin = warm * 3.8f + warm * warm * 3.8f;
        float beat = (float)Math.pow(Math.sin(spin * 2f), 2);
        float r = e.getFrom();
        // The ring decal is 64/48 times the entity's from value, so a from of 3 gives 4.
        float ringR = r * 64f / 48f;

        ground(e, ps, buf, RING[8], ringR, .30f + .35f * warm + .22f * beat);
        // pulse repeats every 10 ticks. The second ring steps from frame 8 down toward 0 as pulse
        // rises, so pulse 0.5 picks 8-4=4. Its alpha rises and falls with sin(pi·pulse).
        float pulse = (elapsed % 10f) / 10f;
        ground(e, ps, buf, RING[Math.max(0, 8 - (int)(pulse * 9f))], ringR,
            (.20f + .30f * warm) * (float)Math.sin(Math.PI * pulse));
        rimArcs(e, ps, buf, r, spin, warm);

        for (int i = 0; i < 6; i++) {
            // Six sparks loop on a 12-tick cycle, each staggered by a sixth; each moves inward
            // from the rim and upward as u goes from 0 to 1, and its angle drifts with spin.
            float u = ((elapsed / 12f) + i / 6f) % 1f;
            double a = i * Math.PI / 3 - spin * .45 + u * .7;
            float rr = r * (1f - u) * .96f;
            billboard(ps, buf, frame(SPARK, u), (float)Math.cos(a) * rr, .12f + u * .45f,
                (float)Math.sin(a) * rr, .45f, .45f, .5f, .5f,
                (.40f + .50f * warm) * (float)Math.sin(Math.PI * u));
        }

        float u = (elapsed % 8f) / 8f;
        billboard(ps, buf, frame(CRACKLE, u), 0f, .7f, 0f, .9f + .3f * warm, 1.3f, .5f, .5f,
            .25f + .55f * warm);
    }

    /** Electric terrain-following arcs along the warning rim; segments without valid terrain heights are skipped. */
    private static void rimArcs(VfxEntity e, PoseStack ps, MultiBufferSource buf, float r, float spin, float warm) {
        VertexConsumer vc = buf.m_6299_(VfxRenderTypes.flat());
        Matrix4f m = ps.m_85850_().m_252922_();
        float[] x = new float[4], z = new float[4], y = new float[4];
        // Three arcs 120 degrees apart, each made of 16 quads; vertices 0 and 3 use the segment's
        // start sample, 1 and 2 the next, and 0 and 1 lie on the inner edge.
        for (int arc = 0; arc < 3; arc++) {
            for (int segment = 0; segment < 16; segment++) {
                boolean grounded = true;
                for (int vertex = 0; vertex < 4; vertex++) {
                    int sample = vertex == 1 || vertex == 2 ? segment + 1 : segment;
                    float across = sample / 16f;
                    double a = spin + arc * Math.PI * 2 / 3 - (1f - across) * .85;
                    float wiggle = (float)Math.sin(sample * 2.3 + spin * 3.0f + arc) * .012f;
                    // Each arc spans 0.85 radians ending at its lead angle and narrows to a
                    // quarter of its width at the trailing end; width also grows with warm.
                    float width = (.018f + .028f * warm) * (.25f + .75f * across);
                    float rr = r * (.985f + wiggle) + (vertex < 2 ? -width : width);
                    x[vertex] = (float)Math.cos(a) * rr;
                    z[vertex] = (float)Math.sin(a) * rr;
                    y[vertex] = terrainHeight(e, x[vertex], z[vertex]);
                    grounded &= Float.isFinite(y[vertex]);
                }
                // A quad is dropped whenever any corner lacks a terrain height, so arcs break up
                // over missing samples.
                if (!grounded) continue;
                // Alpha ramps from 0.15 to 1 of its base along the arc, and the last four segments
                // use the paler colour.
                float alpha = (.45f + .50f * warm) * (.15f + .85f * segment / 15f);
                for (int vertex = 0; vertex < 4; vertex++)
                    VfxDraw.flatVertex(vc, m, x[vertex], y[vertex] + .025f, z[vertex],
                        segment > 11 ? 0xEEF8FF : 0x709DFF, alpha);
            }
        }
    }

    private static float terrainHeight(VfxEntity e, float x, float z) {
        // Bilinearly samples an 11×11 height grid spanning ±fitRadius on both axes; it returns NaN
        // when no grid exists or any of the four surrounding samples is invalid.
        if (e.fitHeights == null || e.fitRadius <= 0) return Float.NaN;
        float u = clamp((x / e.fitRadius + 1f) / 2f) * 10f;
        float v = clamp((z / e.fitRadius + 1f) / 2f) * 10f;
        // The grid is row-major with 11 per row, and capping i and j at 9 keeps q+12 inside the
        // grid at the far edge; x = fitRadius/2 gives u = 7.5 and i = 7.
        int i = Math.min(9, (int)u), j = Math.min(9, (int)v), q = i * 11 + j;
        if (!e.fitValid[q] || !e.fitValid[q + 1] || !e.fitValid[q + 11] || !e.fitValid[q + 12]) return Float.NaN;
        float fu = u - i, fv = v - j;
        float a = e.fitHeights[q] * (1f - fv) + e.fitHeights[q + 1] * fv;
        float b = e.fitHeights[q + 11] * (1f - fv) + e.fitHeights[q + 12] * fv;
        return a * (1f - fu) + b * fu;
    }

    /** Ground rings, splash, impact flash, crackles and sparks after the strike. */
    public static void burst(VfxEntity e, PoseStack ps, MultiBufferSource buf, float pt) {
        float age = e.getAge(pt);
        float radius = e.getFrom();
        // The first ring plays over 14 ticks. A second ring starts at tick 3 and runs over the
        // remaining 11 at 0.55 alpha. Each holds full opacity until 47% through, then fades, and
        // is skipped once fade reaches 0.
        float u = age / 14f;
        ground(e, ps, buf, frame(RING, u), radius, fade(u, .47f));
        if (age >= 3f) { u = (age - 3f) / 11f; ground(e, ps, buf, frame(RING, u), radius, .55f * fade(u, .47f)); }
        u = age / 9f;
        if (u < 1f) ground(e, ps, buf, frame(SPLASH, u), radius, fade(u, .22f));

        u = age / 6f;
        if (u < 1f) billboard(ps, buf, frame(IMPACT, u), 0f, .08f, 0f,
            2.2f, 3.2f, .49f, .90f, fade(u, .25f));

        for (int i = 0; i < 4; i++) {
            // Four crackles a quarter-turn apart start half a tick after one another from tick 1,
            // and each lasts 6 ticks.
            u = (age - 1f - i * .5f) / 6f;
            if (!(u < 0) && !(u >= 1f)) {
                double a = i * Math.PI / 2 + .3;
                billboard(ps, buf, frame(CRACKLE, u), (float)Math.cos(a) * radius * .45f, .35f,
                    (float)Math.sin(a) * radius * .45f, 1.2f, 1f, .5f, .66f, .7f * fade(u, .15f));
            }
        }
        for (int i = 0; i < 10; i++) {
            u = (age - 1f - (i % 3) * .4f) / 12f;
            if (u < 0 || u >= 1f) continue;
            // 2.399963 radians is the golden angle, which spreads the ten sparks around the
            // centre. They start in three groups 0.4 ticks apart and ease outward along a cubic
            // from 10% of the radius.
            double a = i * 2.399963;
            float rr = radius * (.10f + .90f * (1f - (float)Math.pow(1f - u, 3)));
            billboard(ps, buf, frame(SPARK, u), (float)Math.cos(a) * rr,
                .1f + (float)Math.sin(Math.PI * u) * (.4f + (i % 3) * .2f),
                (float)Math.sin(a) * rr, .38f, .38f, .5f, .5f,
                .8f * fade(u, .2f));
        }
    }

    private static void ground(VfxEntity e, PoseStack ps, MultiBufferSource buf, ResourceLocation tex, float size, float a) {
        if (a <= 0) return;
        VfxDraw.groundDecal(ps, buf.m_6299_(VfxRenderTypes.additiveThrough(tex)), e, size, 10, 0xFFFFFF, a, 0f);
    }

    /** Camera-facing quad placed at (x, y, z), anchored by the given fractions of its width and height. */
    private static void billboard(PoseStack ps, MultiBufferSource buf, ResourceLocation tex,
        float x, float y, float z, float w, float h, float ax, float ay, float alpha) {
        if (alpha <= 0) return;
        ps.m_85836_();
        ps.m_252880_(x, y, z);
        // Applies the rotation that turns the quad toward the camera, inside a pose-stack scope
        // that closes once the vertices are written.
        ps.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
        Matrix4f m = ps.m_85850_().m_252922_();
        VertexConsumer vc = buf.m_6299_(VfxRenderTypes.additive(tex));
        // Anchor fractions set the pivot: ax 0.5 and ay 0.9 on a quad 3.2 tall give y from -0.32
        // to 2.88, so the impact flash rises from just below its origin.
        float x0 = -w * ax, x1 = w * (1f - ax), y0 = -h * (1f - ay), y1 = h * ay;
        VfxDraw.vertex(vc, m, x0, y0, 0, 0, 1, 0xFFFFFF, alpha);
        VfxDraw.vertex(vc, m, x1, y0, 0, 1, 1, 0xFFFFFF, alpha);
        VfxDraw.vertex(vc, m, x1, y1, 0, 1, 0, 0xFFFFFF, alpha);
        VfxDraw.vertex(vc, m, x0, y1, 0, 0, 0, 0xFFFFFF, alpha);
        ps.m_85849_();
    }

    private LightningStatusRenderer() {}
}
