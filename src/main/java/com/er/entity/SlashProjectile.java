/*
 * Runs a flying sword-slash entity whose look is carried in synced byte fields (size, orientation,
 * palette, shape, sparks-only) plus a roll angle, all set by the constructor and the chained
 * with-methods before spawning. Each tick advances the age. On the client it only emits particles
 * around the blade; on the server it casts a block ray from the blade's front edge and cuts living
 * entities inside a box swept from the old to the new position. The blade explodes with reduced
 * area damage, burst particles and a sound when it hits a block or outlives its life. All settings
 * and the age are written to and read back from the save tag.
 */
package com.er.entity;

import com.er.client.ArcDraw;
import com.er.combat.PoiseStanceIntegration;
import com.er.registry.EREntities;
import com.er.status.LightningBurst;
import com.er.vfx.Sfx;
import com.er.vfx.effect.Bursts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class SlashProjectile extends Projectile {
   /**
    * Size, orientation, palette and shape are all byte entries; palette and shape hold enum
    * ordinals, so reordering those enums changes what existing synced or saved values mean.
    */
   private static final EntityDataAccessor<Byte> DATA_SIZE = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135027_);
   private static final EntityDataAccessor<Byte> DATA_ORIENT = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135027_);
   private static final EntityDataAccessor<Byte> DATA_PALETTE = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135027_);
   private static final EntityDataAccessor<Byte> DATA_SHAPE = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135027_);

   private static final EntityDataAccessor<Byte> DATA_SPARKS_ONLY = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135027_);
   /**
    * Public alias of the sparks-only entry, so code outside the class can read the same synced
    * flag.
    */
   public static final EntityDataAccessor<Byte> SPARKS_ONLY_ACCESSOR = DATA_SPARKS_ONLY;
   /**
    * Roll in degrees; NaN means no roll was set, and tilt() then falls back to the orientation
    * byte.
    */
   private static final EntityDataAccessor<Float> DATA_ROLL = SynchedEntityData.m_135353_(SlashProjectile.class, EntityDataSerializers.f_135029_);
   

   public static final byte SIZE_MEDIUM = 0;
   public static final byte SIZE_BIG = 1;

 
   public static final byte ORIENT_HORIZONTAL = 0;
   public static final byte ORIENT_VERTICAL = 1;
   public static final byte ORIENT_DIAG_BACK = 2;
   public static final byte ORIENT_DIAG_FORE = 3;

 
   /**
    * Default lifetimes in ticks when no override is set; a medium blade lives for ages 1 to 34 and
    * is removed on the tick its age reaches 35.
    */
   private static final int LIFE_MEDIUM = 34;
   private static final int LIFE_BIG = 44;

   /**
    * Zero means no override; withLife stores at least 1, so any stored positive value replaces the
    * size-based default.
    */
   private int lifeOverride;
   private float damage = 6.0F;

   /**
    * Zero for both (the default) skips the poise and stance hit entirely; explode passes 60% of
    * each.
    */
   private double poiseMultiplier;
   private double stanceMultiplier;
   private int age;
   /**
    * Every entity this blade has already cut, so the swept box damages each one at most once;
    * explode does not consult this list.
    */
   private final List<Entity> pierced = new ArrayList<>();
   /**
    * Recent positions, newest first, filled only on the client and capped at HIST entries.
    */
   private final List<Vec3> hist = new ArrayList<>();
   private static final int HIST = 10;

   public SlashProjectile(EntityType<? extends SlashProjectile> type, Level level) {
      super(type, level);
      // Movement is done by the tick itself, which sets the position to from plus motion.
      this.f_19794_ = true;
   }

   /**
    * Spawning constructor; palette and shape are narrowed to byte ordinals, so they must stay
    * within a byte's range.
    */
   public SlashProjectile(Level level, LivingEntity owner, byte size, byte orient, SlashPalette palette, SlashShape shape, float damage) {
      this(EREntities.SLASH.get(), level);
      this.m_5602_(owner);
      this.f_19804_.m_135381_(DATA_SIZE, size);
      this.f_19804_.m_135381_(DATA_ORIENT, orient);
      this.f_19804_.m_135381_(DATA_PALETTE, (byte)palette.ordinal());
      this.f_19804_.m_135381_(DATA_SHAPE, (byte)shape.ordinal());
      this.damage = damage;
   }

   public SlashProjectile withPoise(double poiseMultiplier, double stanceMultiplier) {
      this.poiseMultiplier = poiseMultiplier;
      this.stanceMultiplier = stanceMultiplier;
      return this;
   }

   public SlashProjectile withLife(int ticks) {
      // A request of 0 or less becomes 1, so withLife(0) yields a one-tick blade rather than
      // falling back to the default.
      this.lifeOverride = Math.max(1, ticks);
      return this;
   }

   public SlashProjectile withRoll(float degrees) {
      // Overrides the orientation-based tilt; tilt() turns the degrees into radians as 90 minus
      // roll.
      this.f_19804_.m_135381_(DATA_ROLL, degrees);
      return this;
   }

   public SlashProjectile sparksOnly() {
      this.f_19804_.m_135381_(DATA_SPARKS_ONLY, (byte) 1);
      return this;
   }

   private boolean isSparksOnly() {
      return this.f_19804_.m_135370_(DATA_SPARKS_ONLY) != (byte) 0;
   }


   private int lifeTicks() {
      // Example: no override and a big blade gives 44; a medium blade gives 34.
      return this.lifeOverride > 0 ? this.lifeOverride : this.isBig() ? LIFE_BIG : LIFE_MEDIUM;
   }

 
   @Override
   protected void m_8097_() {
      // Defaults registered before any setter runs: medium, horizontal, MAGIC, CRESCENT, sparks
      // off, and NaN roll meaning unset.
      this.f_19804_.m_135372_(DATA_SIZE, SIZE_MEDIUM);
      this.f_19804_.m_135372_(DATA_ORIENT, ORIENT_HORIZONTAL);
      this.f_19804_.m_135372_(DATA_PALETTE, (byte) SlashPalette.MAGIC.ordinal());
      this.f_19804_.m_135372_(DATA_SHAPE, (byte) SlashShape.CRESCENT.ordinal());
      this.f_19804_.m_135372_(DATA_SPARKS_ONLY, (byte) 0);
      this.f_19804_.m_135372_(DATA_ROLL, Float.NaN);
   }

   public boolean isBig() {
      return this.f_19804_.m_135370_(DATA_SIZE) == SIZE_BIG;
   }

   public boolean isVertical() {
      return this.f_19804_.m_135370_(DATA_ORIENT) == ORIENT_VERTICAL;
   }

   public boolean isDiagonal() {
      byte o = this.f_19804_.m_135370_(DATA_ORIENT);
      return o == ORIENT_DIAG_BACK || o == ORIENT_DIAG_FORE;
   }

   public SlashPalette palette() {
      return SlashPalette.byOrdinal(this.f_19804_.m_135370_(DATA_PALETTE));
   }

   public SlashShape shape() {
      return SlashShape.byOrdinal(this.f_19804_.m_135370_(DATA_SHAPE));
   }

   public float lifeFraction(float partialTick) {
      int life = this.lifeTicks();
      // Age plus the partial tick over the lifetime, capped at 1; for a medium blade at age 17
      // with partial 0.5 this is 17.5 / 34, about 0.51.
      return Math.min(1.0F, (this.age + partialTick) / life);
   }

   public float radiusAt(float partialTick) {
      float t = this.lifeFraction(partialTick);
      // Medium blades keep a fixed radius of 1.62; big ones grow with life fraction, from 1.6 ×
      // 1.8 × 0.7 ≈ 2.02 at t = 0 to 4.2 × 1.26 ≈ 5.29 at t = 1.
      if (!this.isBig()) {
         return 1.62F;
      } else {
         float glintGrowth = 1.6F + 2.6F * t;
         return glintGrowth * 1.8F * 0.7F;
      }
   }

   public float reach() {
      // Uses partial tick 0 but still depends on age, so a big blade's reach grows each tick.
      return this.radiusAt(0.0F);
   }

   public List<Vec3> hist() {
      return this.hist;
   }

   public int age() {
      return this.age;
   }

   public float tilt(float partialTick) {
      // The partial tick is ignored; the tilt does not change between ticks.
      return this.tilt();
   }

   public float tilt() {
      float roll = this.f_19804_.m_135370_(DATA_ROLL);
      if (!Float.isNaN(roll)) {
         // Example: a roll of 30 degrees gives radians(60), about 1.047.
         return (float)Math.toRadians(90.0F - roll);
      } else {
         float angle;
         // Without a roll, vertical maps to π/2, the two diagonals to −π/4 and +π/4, and
         // horizontal or any unknown byte to 0.
         switch(this.f_19804_.m_135370_(DATA_ORIENT)) {
            case ORIENT_VERTICAL:
               angle = 1.5707964F;
               break;
            case ORIENT_DIAG_BACK:
               angle = -0.7853982F;
               break;
            case ORIENT_DIAG_FORE:
               angle = 0.7853982F;
               break;
            default:
               angle = 0.0F;
         }

         return angle;
      }
   }

   @Override
   public void m_8119_() {
      super.m_8119_();
      // Age is raised before the life check, so the check compares against the age this tick will
      // have.
      this.age++;
      int life = this.lifeTicks();
      if (this.age > life) {
         // Expiry explodes at the current position; explode only acts on the server, but removal
         // happens on both sides.
         this.explode(this.m_20182_());
         this.m_146870_();
      } else {
         Vec3 from = this.m_20182_();
         Vec3 motion = this.m_20184_();
         // The step target is the full motion vector; there is no drag or gravity, so the blade
         // keeps constant velocity.
         Vec3 to = from.m_82549_(motion);
         if (this.m_9236_().f_46443_) {
            // Newest position goes to the front, then the oldest entries are dropped until at most
            // HIST remain.
            this.hist.add(0, from);

            while(this.hist.size() > HIST) {
               this.hist.remove(this.hist.size() - 1);
            }

            if (this.isSparksOnly()) {
               this.drawArc();
            } else if (motion.m_82556_() > 1.0E-6) {
               Vec3 dir = motion.m_82541_();
               Vec3[] fr = ArcDraw.frame(dir, this.tilt());
               // Blade body length scaled from the reach; a medium blade gives 1.62 × 64 / 28 ≈
               // 3.70.
               float bodyL = this.reach() * 2.0F * 32.0F / 28.0F;
               SimpleParticleType spark = this.palette().particle();
               double tb = ArcDraw.tipBack(this.isBig() ? 0.7F : 1.0F);
               // A 16-tick pulse: crest rises quadratically from 0.12 at phase 0 to about 0.955 at
               // phase 15, and phase 15 is also the flare tick.
               int phase = this.f_19797_ % 16;
               double beat = phase / 16.0;
               double crest = 0.12 + 0.95 * beat * beat;
               // Curve factor; big blades use 0.7, which pulls the edge points in along the first
               // frame axis.
               double cv = this.isBig() ? 0.7 : 1.0;
               boolean flare = this.f_19797_ % 16 == 15;
               if (crest < 1.0) {
                  for(int side = -1; side <= 1; side += 2) {
                     double v = side * crest;
                     double q = Math.sqrt(Math.max(0.0, 1.0 - v * v));
                     // Edge point along the first axis: with cv = 1 and v = 0, xf is 29; at v = ±1
                     // it is 9. The value is then mapped to a body-length offset by (xf − 16) /
                     // 32.
                     double xf = 29.0 - 20.0 * cv + 20.0 * cv * q;
                     Vec3 at = from.m_82549_(fr[0].m_82490_((xf - 16.0) / 32.0 * bodyL)).m_82549_(fr[2].m_82490_(v * 14.0 / 32.0 * bodyL));
                     this.m_9236_()
                        .m_7106_(
                           spark,
                           at.f_82479_,
                           at.f_82480_,
                           at.f_82481_,
                           -fr[0].f_82479_ * 0.04 + fr[2].f_82479_ * side * 0.008,
                           0.004,
                           -fr[0].f_82481_ * 0.04 + fr[2].f_82481_ * side * 0.008
                        );
                  }
               }

               // Every third tick, one spark lands at a random lateral position in [−0.8, 0.8),
               // set slightly inward from the edge curve and lifted 0.03 along the second axis.
               if (this.f_19797_ % 3 == 1) {
                  double v = (this.f_19796_.m_188500_() - 0.5) * 1.6;
                  double q = Math.sqrt(Math.max(0.0, 1.0 - v * v));
                  double xm = 29.0 - 20.0 * cv + 20.0 * cv * q - (2.0 + 6.0 * q) * cv * 0.6;
                  Vec3 at = from.m_82549_(fr[0].m_82490_((xm - 16.0) / 32.0 * bodyL))
                     .m_82549_(fr[2].m_82490_(v * 14.0 / 32.0 * bodyL))
                     .m_82549_(fr[1].m_82490_(0.03));
                  this.m_9236_()
                     .m_7106_(spark, at.f_82479_, at.f_82480_, at.f_82481_, fr[1].f_82479_ * 0.006, fr[1].f_82480_ * 0.006, fr[1].f_82481_ * 0.006);
               }

               for(int side = -1; side <= 1; side += 2) {
                  // Tip sparks per side: 3 normally, 6 on the flare tick.
                  int n = flare ? 6 : 3;

                  for(int k = 0; k < n; ++k) {
                     // Cycles 1, 0.88, 0.76 for k mod 3, spreading the sparks inward from the tip;
                     // 0.4375 is 14/32 of the body length, matching the lateral scale used above.
                     double along = 1.0 - (k % 3) * 0.12;
                     Vec3 tip = from.m_82549_(fr[2].m_82490_(side * bodyL * 0.4375F * along))
                        .m_82546_(fr[0].m_82490_(bodyL * (tb - k * 0.04)));
                     this.m_9236_()
                        .m_7106_(
                           spark,
                           tip.f_82479_,
                           tip.f_82480_,
                           tip.f_82481_,
                           fr[2].f_82479_ * side * 0.006 + (this.f_19796_.m_188500_() - 0.5) * 0.004,
                           0.003 + this.f_19796_.m_188500_() * 0.004,
                           fr[2].f_82481_ * side * 0.006 + (this.f_19796_.m_188500_() - 0.5) * 0.004
                        );
                  }
               }

               for(int k = 0; k < 3; ++k) {
                  // Random lateral spread up to ±0.4375 × 0.9 of the body length, placed 6/32 of
                  // the body length behind centre (scaled by 0.7 when big).
                  double v = (this.f_19796_.m_188500_() - 0.5) * 2.0 * 0.4375 * 0.9;
                  Vec3 back = from.m_82549_(fr[2].m_82490_(v * bodyL))
                     .m_82546_(fr[0].m_82490_(bodyL * 6.0 * (this.isBig() ? 0.7 : 1.0) / 32.0));
                  this.m_9236_()
                     .m_7106_(spark, back.f_82479_, back.f_82480_, back.f_82481_, -fr[0].f_82479_ * 0.01, 0.002, -fr[0].f_82481_ * 0.01);
               }
            }
         }

         if (!this.m_9236_().f_46443_) {
            // block collision is tested from the front edge of the blade, not its centre
            Vec3 bow = motion.m_82556_() > 1.0E-6
               ? motion.m_82541_().m_82490_(Math.min(1.0, this.reach() * 2.0 * 32.0 / 28.0 * 13.0 / 32.0))
               : Vec3.f_82478_;
            HitResult block = this.m_9236_()
               .m_45547_(
                  new ClipContext(
                     from.m_82549_(bow), to.m_82549_(bow), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this
                  )
               );
            if (block.m_6662_() != HitResult.Type.MISS) {
               // The position is pulled back by the same offset so the blade's centre stays behind
               // the block surface it struck.
               this.m_146884_(block.m_82450_().m_82546_(bow));
               this.explode(block.m_82450_());
               this.m_146870_();
               return;
            }

            // Runs only when no block was hit, so a blade that strikes a wall cuts nothing on that
            // tick apart from the explosion.
            this.cutAlong(from, to);
         }

         this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
      }
   }

   private void drawArc() {
      Vec3 dir = this.m_20184_();
      // With almost no motion there is no direction to draw along, and nothing is emitted.
      if (dir.m_82556_() >= 1.0E-6) {
         dir = dir.m_82541_();
         // Sparks-only blades hand off here.
         if (isSparksOnly()) { drawSparks(dir); return; }
         Vec3 side = dir.m_82537_(new Vec3(0.0, 1.0, 0.0));
         if (side.m_82556_() < 1.0E-6) {
            side = new Vec3(1.0, 0.0, 0.0);
         }

         side = side.m_82541_();
         Vec3 up = side.m_82537_(dir).m_82541_();
         double tilt = this.tilt();
         Vec3 sweep = side.m_82490_(Math.cos(tilt)).m_82549_(up.m_82490_(Math.sin(tilt)));
         Vec3 perp = up.m_82490_(Math.cos(tilt)).m_82546_(side.m_82490_(Math.sin(tilt)));
         boolean big = this.isBig();
         double radius = this.reach();
         double span = big ? 1.75 : 1.35;
         double arcLen = radius * span * 2.0;
         int beads = (int)Math.ceil(arcLen * 7.0);
         if (beads < 24) {
            beads = 24;
         }

         if (beads > 190) {
            beads = 190;
         }

         SimpleParticleType spark = this.palette().particle();
         SlashShape shape = this.shape();
         Vec3 centre = this.m_20182_();

         for(int i = 0; i < beads; ++i) {
            double f = -1.0 + 2.0 * i / (beads - 1);
            Vec3 p = centre.m_82549_(shape.beadAt(f, sweep, dir, perp, radius, span));
            this.m_9236_().m_7106_(spark, p.f_82479_, p.f_82480_, p.f_82481_, 0.0, 0.0, 0.0);
         }
      }
   }

   private void drawSparks(Vec3 dir) {
      SimpleParticleType spark = this.palette().particle();
      Vec3 centre = this.m_20182_();
      // Medium spread is 1.62 × 0.45 ≈ 0.73; the five sparks sit in a box of that width, with 60%
      // of that height, drifting forward at 0.02 of the direction.
      double spread = this.reach() * 0.45;

      for(int i = 0; i < 5; ++i) {
         double ox = (this.f_19796_.m_188500_() - 0.5) * spread;
         double oy = (this.f_19796_.m_188500_() - 0.5) * spread * 0.6;
         double oz = (this.f_19796_.m_188500_() - 0.5) * spread;
         this.m_9236_()
            .m_7106_(spark, centre.f_82479_ + ox, centre.f_82480_ + oy, centre.f_82481_ + oz, dir.f_82479_ * 0.02, dir.f_82480_ * 0.02, dir.f_82481_ * 0.02);
      }
   }

   private void explode(Vec3 at) {
      if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
         // Medium 2.2, big 3.0, each scaled by 0.6 for sparks-only blades; a medium sparks-only
         // blade gets 1.32.
         double radius = (this.isBig() ? 3.0 : 2.2) * (this.isSparksOnly() ? 0.6 : 1.0);
         // Example: the default damage of 6 gives 3.6 here.
         float worth = this.damage * 0.6F;
         Entity owner = this.m_19749_();
         // The box is inflated by the radius and then filtered by squared distance below, so the
         // area actually hit is a sphere.
         List<Entity> victims = server.m_6249_(this, new AABB(at, at).m_82400_(radius), this::canCut);

         for(Entity target : victims) {
            if (target != owner && !(target.m_20238_(at) > radius * radius)) {
               // The target's invulnerability counter is cleared for this one hurt call and
               // restored after, so the burst lands even on a target hit moments before.
               int invulnerable = target.f_19802_;
               target.f_19802_ = 0;
               // With a living owner the damage source references both this blade and the owner;
               // otherwise a source without an owner is used.
               boolean hurt = owner instanceof LivingEntity living
                  ? target.m_6469_(this.m_269291_().m_269104_(this, living), worth)
                  : target.m_6469_(this.m_269291_().m_269425_(), worth);
               target.f_19802_ = invulnerable;
               // Poise and stance are applied only if the hit landed, a multiplier is positive and
               // both sides are living.
               if (hurt && (this.poiseMultiplier > 0.0 || this.stanceMultiplier > 0.0) && owner instanceof LivingEntity attacker && target instanceof LivingEntity victim) {
                  PoiseStanceIntegration.externalHit(victim, attacker, this.poiseMultiplier * 0.6, this.stanceMultiplier * 0.6);
               }
            }
         }

         if (this.palette() == SlashPalette.BOLT) {
            LightningBurst.visuals(server, at, radius);
         }

         SimpleParticleType spark = this.palette().particle();
         // 44 sparks for medium and 70 for big, halved for sparks-only (22 or 35); the wider
         // second sphere gets half of that count.
         int count = (int)Math.round((this.isBig() ? 70 : 44) * (this.isSparksOnly() ? 0.5 : 1.0));
         Bursts.sphere(server, at, 0.3, spark, count, 0.22 + (this.isBig() ? 0.1 : 0.0));
         Bursts.sphere(server, at, radius * 0.5, spark, count / 2, 0.06);
         Sfx.Family fxFamily;
         // Each palette maps to a sound family; FROST and WIND map to NONE, which skips the sound
         // below.
         switch(this.palette()) {
            case BLOOD:
               fxFamily = Sfx.Family.BLOOD;
               break;
            case FIRE:
               fxFamily = Sfx.Family.FIRE;
               break;
            case FROST:
            case WIND:
               fxFamily = Sfx.Family.NONE;
               break;
            case BOLT:
               fxFamily = Sfx.Family.LIGHTNING;
               break;
            case DARK:
            case OCCULT:
               fxFamily = Sfx.Family.DARK;
               break;
            case POISON:
               fxFamily = Sfx.Family.POISON;
               break;
            case HOLY:
               fxFamily = Sfx.Family.HOLY;
               break;
            case FRENZY:
               fxFamily = Sfx.Family.FIRE;
               break;
            case VELVET:
               fxFamily = Sfx.Family.GLINT;
               break;
            case GLINT:
            case MAGIC:
            case MOONLIGHT:
            default:
               fxFamily = Sfx.Family.GLINT;
         }

         if (fxFamily != Sfx.Family.NONE) {
            // Big blades play at volume 1.0, medium ones at 0.75.
            Sfx.moment(server, at, fxFamily, Sfx.Moment.LAND, this.isBig() ? 1.0F : 0.75F);
         }
      }
   }

   private void cutAlong(Vec3 from, Vec3 to) {
      float r = this.reach();
      double stand = Math.abs(Math.sin(this.tilt()));
      // Horizontal padding is the full reach; the vertical padding runs from 0.55 × reach for a
      // flat blade (tilt 0) to the full reach for an upright one, then 0.2 more on every side.
      // Example: a flat medium blade pads 1.62 sideways and about 0.89 up and down.
      AABB swept = new AABB(from, to).m_82377_(r, r * (0.55 + 0.45 * stand), r).m_82400_(0.2);
      Entity owner = this.m_19749_();
      List<Entity> hits = this.m_9236_().m_6249_(this, swept, this::canCut);

      for(Entity target : hits) {
         // Adding to pierced before cutting means each entity is hurt only once over the blade's
         // flight.
         if (target != owner && !this.pierced.contains(target)) {
            this.pierced.add(target);
            this.cut(target, owner);
         }
      }
   }

   private void cut(Entity target, Entity owner) {
      // Velocity is captured before the hurt call so it can be put back afterwards.
      Vec3 motion = target.m_20184_();
      int invulnerable = target.f_19802_;
      target.f_19802_ = 0;
      boolean hurt = owner instanceof LivingEntity living
         ? target.m_6469_(this.m_269291_().m_269104_(this, living), this.damage)
         : target.m_6469_(this.m_269291_().m_269425_(), this.damage);
      target.f_19802_ = invulnerable;
      if (hurt) {
         // restore the target's previous velocity so the cut deals no knockback
         target.m_20256_(motion);
         // Cleared together with the restored velocity after a successful hit.
         target.f_19864_ = false;
         if ((this.poiseMultiplier > 0.0 || this.stanceMultiplier > 0.0) && owner instanceof LivingEntity attacker && target instanceof LivingEntity victim) {
            // Full multipliers here, unlike the 0.6 scaling used in explode.
            PoiseStanceIntegration.externalHit(victim, attacker, this.poiseMultiplier, this.stanceMultiplier);
         }
      }
   }

   private boolean canCut(Entity e) {
      // Only living, pickable entities that are still alive can be cut or caught in the burst.
      return e.m_6084_() && e.m_6087_() && e instanceof LivingEntity;
   }

   @Override
   protected boolean m_5603_(Entity target) {
      // Adds the pierced check to the base rule, so an entity already cut is excluded here too.
      return super.m_5603_(target) && !this.pierced.contains(target);
   }

   @Override
   public boolean m_6783_(double dist) {
      // Any distance value below 4096 counts as in range.
      return dist < 4096.0;
   }

   @Override
   public boolean m_20068_() {
      // Returning true turns off gravity, which is why the motion vector stays constant through
      // the flight.
      return true;
   }

   @Override
   protected void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128344_("Size", this.f_19804_.m_135370_(DATA_SIZE));
      tag.m_128344_("Orient", this.f_19804_.m_135370_(DATA_ORIENT));
      tag.m_128344_("Palette", this.f_19804_.m_135370_(DATA_PALETTE));
      tag.m_128344_("Shape", this.f_19804_.m_135370_(DATA_SHAPE));
      tag.m_128350_("Damage", this.damage);
      // An unset roll is written as NaN, so it stays unset after reload.
      tag.m_128350_("Roll", this.f_19804_.m_135370_(DATA_ROLL));
      tag.m_128347_("PoiseMult", this.poiseMultiplier);
      tag.m_128347_("StanceMult", this.stanceMultiplier);
      tag.m_128405_("Age", this.age);
      tag.m_128344_("SparksOnly", this.f_19804_.m_135370_(DATA_SPARKS_ONLY));
      // Zero is written when no override was set, which keeps the size-based default on read.
      tag.m_128405_("Life", this.lifeOverride);
   }

   @Override
   protected void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      this.f_19804_.m_135381_(DATA_SIZE, tag.m_128445_("Size"));
      this.f_19804_.m_135381_(DATA_ORIENT, tag.m_128445_("Orient"));
      this.f_19804_.m_135381_(DATA_PALETTE, tag.m_128445_("Palette"));
      this.f_19804_.m_135381_(DATA_SHAPE, tag.m_128445_("Shape"));
      this.damage = tag.m_128457_("Damage");
      // A missing Roll key falls back to NaN, the same unset value registered in the defaults.
      this.f_19804_.m_135381_(DATA_ROLL, tag.m_128441_("Roll") ? tag.m_128457_("Roll") : Float.NaN);
      this.poiseMultiplier = tag.m_128459_("PoiseMult");
      this.stanceMultiplier = tag.m_128459_("StanceMult");
      this.age = tag.m_128451_("Age");
      this.f_19804_.m_135381_(DATA_SPARKS_ONLY, tag.m_128445_("SparksOnly"));
      // The pierced list is not saved, so after reload previously cut entities can be cut again.
      this.lifeOverride = tag.m_128451_("Life");
   }

   @Override
   public Packet<ClientGamePacketListener> m_5654_() {
      // The spawn packet comes from the Forge network hooks helper rather than the vanilla
      // projectile packet.
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
