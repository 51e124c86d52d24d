/*
 * Builds and animates a single wake particle. The provider resolves the named family's frame
 * count, frames used, fade start and lighting, falling back to a built-in family when none is
 * configured, then passes it with the spawn options to the constructor. The constructor fixes
 * drag, sway, lift, drift, gravity and ignition delay. Each tick, once ignition ends, the particle
 * moves by decaying velocity plus constant drift minus growing gravity, adds sway and lift, and
 * picks a sprite frame and fade from its age. Layered families also re-pick the frame at render
 * time from the partial tick.
 */
package com.er.client.wake;

import com.er.particle.BladeWakeOptions;
import com.er.wake.WakeSpec;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;

/** One wake particle: plays its family's sprite strip over its lifetime while drifting, swaying and fading. */
public class BladeWakeParticle extends TextureSheetParticle {

    /** The lowest alpha factor the fade reaches. */
    private static final float FADE_FLOOR = 0.12F;

    private final SpriteSet sprites;
    private final int frames, use, fadeFrom;
    private final boolean fullbright;
    private final float partAlpha;
    private final double drag, sway, lift;
    private final float gravityPerTick;
    private final int lastIndex;
    private final float unit, driftX, driftY, driftZ, frameJitter, swayPhase;

    // Families whose frame is also advanced per render frame.
    private final boolean layeredSwing;

    // Ticks left before the particle appears.
    private int ignition;

    protected BladeWakeParticle(ClientLevel level, double x, double y, double z, double mx, double my, double mz,
                                BladeWakeOptions options, SpriteSet sprites, WakeSpec.Family family) {
        super(level, x, y, z, mx, my, mz);
        // Writing the velocity back keeps the exact momentum from the spawn code in place of the
        // randomized motion the superclass constructor derives from it.
        this.f_107215_ = mx;
        this.f_107216_ = my;
        this.f_107217_ = mz;
        this.sprites = sprites;

        WakeSpec.Part part = options.part();
        this.frames = Math.max(1, family.frames());
        this.use = Math.max(1, Math.min(frames, family.use()));
        this.fadeFrom = family.fadeFrom();
        this.fullbright = family.fullbright();
        this.layeredSwing = "frenzy_flame".equals(family.id()) || "frenzy_ember".equals(family.id())
                || "velvet_veil".equals(family.id()) || "velvet_dust".equals(family.id())
                || "lightning_branch".equals(family.id());
        this.sleepVeil = "velvet_veil".equals(family.id());
        if ("lightning_branch".equals(family.id())) {
            // Random full rotation.
            this.f_107231_ = this.f_107204_ = this.f_107223_.m_188501_() * (float) (Math.PI * 2.0D);
        } else if (this.sleepVeil) {
            // Small random tilt.
            this.f_107231_ = this.f_107204_ = (this.f_107223_.m_188501_() - 0.5F) * 0.7F;
        }
        this.partAlpha = part == null ? 1.0F : part.alpha();
        this.drag = part == null ? 0.75D : part.drag();
        this.sway = part == null ? 0.012D : part.sway();
        this.lift = part == null ? 0.0015D : part.lift();
        this.f_107663_ = options.size();
        this.unit = options.size();
        this.gravityPerTick = options.gravity();
        // This keeps the maximum passed to the sprite lookup at least 1, even for a single-frame
        // family.
        this.lastIndex = Math.max(1, frames - 1);
        this.f_107225_ = Math.max(1, options.life());
        this.driftX = options.driftX();
        this.driftY = options.driftY();
        this.driftZ = options.driftZ();
        this.f_107219_ = false;
        // The jitter stays below 1, so a particle runs at most one frame ahead of its age and
        // particles spawned together do not switch frames in lockstep.
        this.frameJitter = this.f_107223_.m_188501_() * 0.9F;
        this.swayPhase = this.f_107223_.m_188501_() * 6.2832F;
        this.ignition = Math.max(0, options.delay());
        // Stays invisible until ignition.
        this.f_107230_ = this.ignition == 0 ? this.partAlpha : 0.0F;
        this.m_108337_(sprites.m_5819_(0, this.lastIndex));
    }

    @Override
    public void m_5989_() {
        // The previous position is copied before the ignition check, so interpolation holds the
        // particle still while it waits.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // With a delay of 2, the first tick only counts down to 1 and returns. The second tick
        // reaches 0 and falls through, so aging and alpha start on that tick. A delay of 1
        // therefore never returns early.
        if (ignition > 0 && --ignition > 0) return;

        // The age is compared before it is incremented, so a lifetime of 8 allows eight moving
        // ticks before removal.
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        float t = f_107224_;
        // The gravity term is multiplied by age, so tick 3 subtracts three times the per-tick
        // gravity. The velocity shrinks by drag each tick, while the drift stays constant.
        m_6257_(f_107215_ + driftX, f_107216_ + driftY - gravityPerTick * t, f_107217_ + driftZ);
        f_107215_ *= drag;
        f_107216_ *= drag;
        f_107217_ *= drag;
        // Horizontal sway that eases in over the first ticks, plus a steady lift.
        float s = (Mth.m_14031_(swayPhase + t * 0.55F)
                + 0.5F * Mth.m_14031_(swayPhase * 1.3F + t * 1.1F))
                * (float) sway * unit * Math.min(1.0F, t / 4.0F);
        // Lift grows with age, so the rise speeds up over the lifetime.
        float lf = (float) lift * unit * t;
        // The sway runs along a horizontal direction fixed by swayPhase, so each particle
        // oscillates on its own line.
        m_6257_(s * Mth.m_14089_(swayPhase), lf, s * Mth.m_14031_(swayPhase));

        // With use 4 and lifetime 8, age 5 gives (4/8)*4 = 2, plus a jitter of 0.5 gives 2.5,
        // which truncates to frame 2. The min keeps the jitter from passing the last used frame.
        int frame = Math.min(use - 1, (int) (((float) (f_107224_ - 1) / f_107225_) * use + frameJitter));
        this.m_108337_(sprites.m_5819_(frame, lastIndex));
        // Fade out over the frames past fadeFrom.
        int shown = frame + 1;
        // With use 8 and fadeFrom 5, shown 6 gives 1 - 0.88/3 ≈ 0.71, and shown 8 reaches the 0.12
        // floor. A fadeFrom of 0 disables fading.
        float fade = fadeFrom > 0 && shown > fadeFrom && use > fadeFrom
                ? Math.max(FADE_FLOOR, 1.0F - (1.0F - FADE_FLOOR) * ((shown - fadeFrom) / (float) (use - fadeFrom)))
                : 1.0F;
        this.f_107230_ = partAlpha * fade;
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera,
                        float partialTick) {
        if (layeredSwing && ignition <= 0) {
            // Subtracting one matches the tick formula, which reads the age after incrementing it.
            float at = Math.max(0.0F, (f_107224_ - 1) + partialTick);
            int frame = Math.min(use - 1, (int) ((at / f_107225_) * use + frameJitter));
            this.m_108337_(sprites.m_5819_(frame, lastIndex));
        }
        super.m_5744_(buffer, camera, partialTick);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float pt) {
        // This packs full block and sky light, so the particle ignores world lighting.
        return fullbright ? 0xF000F0 : super.m_6355_(pt);
    }

    // The sleep veil grows over its lifetime.
    private final boolean sleepVeil;

    @Override
    public float m_5902_(float pt) {
        if (sleepVeil) {
            float life = Mth.m_14036_((f_107224_ + pt) / f_107225_, 0.0F, 1.0F);
            // The veil scales from 0.8 to 1.1 of its size over its life.
            return f_107663_ * (0.8F + 0.3F * life);
        }
        return f_107663_;
    }

    /** Creates wake particles of one family, falling back to a single-frame fullbright family when unknown. */
    public static class Provider implements ParticleProvider<BladeWakeOptions> {
        private final SpriteSet sprites;
        private final String family;

        public Provider(SpriteSet sprites, String family) {
            this.sprites = sprites;
            this.family = family;
        }

        @Override
        public Particle m_6966_(BladeWakeOptions options, ClientLevel level, double x, double y, double z,
                                double mx, double my, double mz) {
            // The fallback family is rebuilt on every call, with one frame and no fade.
            WakeSpec.Family fam = WakeConfig.family(family)
                    .orElseGet(() -> new WakeSpec.Family(family, 1, 1, 0, true));
            return new BladeWakeParticle(level, x, y, z, mx, my, mz, options, sprites, fam);
        }
    }
}
