/*
 * Registers the mod's entity renderers when the renderer event fires. Slashes get a renderer that
 * draws nothing. Visual-effect entities get VfxRenderer, which passes each entity to the
 * LightningStatusRenderer method that matches its style.
 */
package com.er.client;

import com.er.registry.EREntities;
import com.er.vfx.client.LightningStatusRenderer;
import com.er.vfx.entity.VfxEntity;
import com.er.vfx.registry.WAEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;

/** The mod's entity renderers. */
public final class EREntityRenderers {
    private EREntityRenderers() {}

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // A slash's look is its particles.
        event.registerEntityRenderer(EREntities.SLASH.get(), NoopRenderer::new);
        // VfxRenderer's constructor matches the provider shape, so a method reference is enough
        // here.
        event.registerEntityRenderer(WAEntities.VFX.get(), VfxRenderer::new);
    }

    /** Draws a visual-effect entity by its style. */
    private static final class VfxRenderer extends EntityRenderer<VfxEntity> {
        /**
         * Returned for every effect entity, although the drawing itself is left to
         * LightningStatusRenderer.
         */
        private static final ResourceLocation TEXTURE =
            new ResourceLocation("er_animations", "textures/vfx/lightning/lightning_impact_0.png");

        VfxRenderer(EntityRendererProvider.Context context) { super(context); }

        @Override
        public void m_7392_(VfxEntity entity, float yaw, float partial, PoseStack ps, MultiBufferSource buf, int light) {
            // A style with no case below draws nothing; the yaw and light values are not used.
            switch (entity.getStyle()) {
                case LIGHTNING_WARNING -> LightningStatusRenderer.warning(entity, ps, buf, partial);
                case LIGHTNING_BURST -> LightningStatusRenderer.burst(entity, ps, buf, partial);
            }
        }

        @Override
        public ResourceLocation m_5478_(VfxEntity entity) { return TEXTURE; }
    }
}
