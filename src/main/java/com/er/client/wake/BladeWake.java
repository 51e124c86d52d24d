package com.er.client.wake;

import com.er.client.MoveClass;
import com.er.compat.ConjuredBlades;
import com.er.gameasset.VisualWindow;
import com.er.item.LegendaryGreatswordItem;
import com.er.particle.BladeWakeOptions;
import com.er.particle.ERParticles;
import com.er.vfx.Sfx;
import com.er.wake.WakeSpec;
import com.er.weapon.WeaponProperties;
import com.er.weapon.WeaponProperty;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.animation.property.TrailInfo;
import yesman.epicfight.client.particle.AbstractTrailParticle;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Client-side elemental wake particles, shed along the edges of a weapon trail while a swing is in contact.
 *  Each swing picks one random wind direction that all of its particles drift along. */
public final class BladeWake {

    /**
     * DENSITY scales how many particles spawn. REACH scales their velocities and is halved for
     * ATTACK moves.
     */
    public static final double DENSITY = 2.0, REACH = 0.3;

    private record Swing(AssetAccessor<? extends StaticAnimation> animation, int tick, MoveClass move,
                         double windAngle, Map<AbstractTrailParticle<?>, Boolean> trails) {}

    /**
     * Weak keys let a swing go away with its owner's patch. Each swing's trail map is likewise
     * used as a weak set.
     */
    private static final Map<LivingEntityPatch<?>, Swing> SWINGS = new WeakHashMap<>();

    private BladeWake() {}

    /** The current swing of an owner; a trail already seen, or the same animation on the same tick, joins it. */
    private static Swing swingOf(LivingEntityPatch<?> owner, AbstractTrailParticle<?> trail,
                                 AssetAccessor<? extends StaticAnimation> animation, int tick, RandomSource rnd) {
        Swing swing = SWINGS.get(owner);
        // A new swing starts only for a trail not seen before whose animation instance or tick
        // differs. Two trails starting with the same animation on the same tick share one swing
        // and its wind.
        if (swing == null || (!swing.trails.containsKey(trail)
                && (swing.animation != animation || swing.tick != tick))) {
            // The wind angle is in [0, 2π) and is fixed for the whole swing.
            swing = new Swing(animation, tick, MoveClass.of(owner, animation),
                    rnd.m_188500_() * Math.PI * 2, new WeakHashMap<>());
            SWINGS.put(owner, swing);
        }
        swing.trails.put(trail, Boolean.TRUE);
        return swing;
    }

    private static void elementSound(ClientLevel level, LivingEntity living, String wakeKey, MoveClass move) {
        elementSound(level, living, wakeKey, move, null);
    }

    /** @param clip the animation's name, used to recognise thrusts; may be null */
    private static void elementSound(ClientLevel level, LivingEntity living, String wakeKey,
                                     MoveClass move, String clip) {
        Sfx.Family family = Sfx.family(wakeKey);
        if (family == Sfx.Family.NONE) return;
        // The pattern must match somewhere in the name, and the match is case-sensitive.
        boolean thrust = clip != null && clip.matches(".*(thrust|stab|pierce|lunge|impal).*");
        Sfx.Moment moment = thrust ? Sfx.Moment.THRUST
                : move == MoveClass.HEAVY ? Sfx.Moment.SWING_SLOW
                : move == MoveClass.ATTACK ? Sfx.Moment.SWING_FAST
                : Sfx.Moment.SWING_MEDIUM;
        float loud = move == MoveClass.SLASH ? 0.325f
                : move == MoveClass.SKILL ? 0.275f
                : move == MoveClass.HEAVY ? 0.25f : 0.2f;
        Sfx.Client.moment(level, living.m_20185_(), living.m_20186_() + 1.0D, living.m_20189_(), family, moment, loud);
    }

    /** Spawns this frame's wake particles along the newest edges of the trail. The element comes from a slash
     *  override first, then a conjured blade, the weapon property, or a legendary greatsword. */
    public static void shed(AbstractTrailParticle<?> trail, EntityPatch<?> ownerPatch, TrailInfo info,
                            AssetAccessor<? extends StaticAnimation> animation,
                            List<AbstractTrailParticle.TrailEdge> edges, int count, boolean live) {
        if (!live) return;
        if (!(ownerPatch instanceof LivingEntityPatch<?> owner)) return;
        if (info == null || count <= 0 || edges.size() < 2) return;
        LivingEntity living = owner.getOriginal();
        if (living == null || !(living.m_9236_() instanceof ClientLevel level)) return;

        InteractionHand hand = info.hand() == null ? InteractionHand.MAIN_HAND : info.hand();
        ItemStack stack = living.m_21120_(hand);
        // This is checked before the swing is looked up, so trails outside contact never start or
        // join a swing.
        if (!inContact(owner, animation)) return;

        RandomSource rnd = living.m_217043_();
        Swing swing = swingOf(owner, trail, animation, living.f_19797_, rnd);

        SlashOverride.Entry slash = SlashOverride.get(living);
        List<WakeSpec.Part> parts;
        String wakeKey = null;
        // The first trail of a swing on its starting tick plays the element sound.
        boolean fresh = swing.trails.size() == 1 && swing.tick == living.f_19797_;
        if (slash != null) {
            parts = WakeConfig.resolve(slash.wakeKey(), MoveClass.SLASH, null);
            // Unlike the weapon path below, the sound plays here even when no parts resolve.
            if (fresh) elementSound(level, living, slash.wakeKey(), MoveClass.SLASH);
        } else {
            String key = ConjuredBlades.wakeOf(stack);
            if (key == null) {
                WeaponProperty property = WeaponProperties.get(stack);
                key = property != null ? property.id() : legendaryKey(stack);
            }
            // Without an element nothing is shed.
            if (key == null) return;
            parts = WakeConfig.resolve(key, swing.move,
                    animation == null ? null : animation.registryName());
            if (fresh && !parts.isEmpty()) {
                elementSound(level, living, key, swing.move,
                        animation == null ? null : String.valueOf(animation.registryName()));
            }
            // This stays null under a slash override, so the bloody boost below applies only to
            // weapon keys.
            wakeKey = key;
        }
        if (parts.isEmpty()) return;
        double blade = info.end().m_82553_();
        // Blade scales size, drift and gravity, so a near-zero blade would give invisible
        // particles.
        if (blade <= 0.001D) return;
        Vec3 windDir = new Vec3(Math.cos(swing.windAngle), 0.0D, Math.sin(swing.windAngle));
        // Only the edges added since the last call are sampled.
        int first = Math.max(1, edges.size() - count);
        int span = edges.size() - first;
        MoveClass move = slash != null ? MoveClass.SLASH : swing.move;
        // An ATTACK that is fresh and missed gets 0.9 × 0.5 × 0.5 = 0.225.
        double thin = move == MoveClass.ATTACK ? 0.9D : 0.7D;
        if (move == MoveClass.ATTACK && fresh) thin *= 0.5D;
        // A swing that missed sheds less.
        if (!owner.isLastAttackSuccess()) thin *= 0.5D;
        if (move == MoveClass.ATTACK && "bloody".equals(wakeKey)) thin *= 1.4D;

        for (WakeSpec.Part part : parts) {
            RegistryObject<ParticleType<BladeWakeOptions>> entry =
                    ERParticles.WAKES.get(part.family());
            boolean softEffect = "cloud".equals(part.family());
            // The cloud family needs no registered type. Any other family without an entry is
            // skipped.
            if (entry == null && !softEffect) continue;
            // Whole units always spawn; the fractional remainder spawns with matching probability.
            double pending = part.rate() * DENSITY * thin;
            while (pending > 0.0D) {
                if (rnd.m_188500_() < pending) {
                    int i = first + rnd.m_188503_(span);
                    // entry is read only for non-cloud parts, because it may be null for cloud.
                    spawn(level, softEffect ? null : entry.get(), part, edges.get(i - 1), edges.get(i),
                            rnd, windDir, span, blade, move == MoveClass.ATTACK ? REACH * 0.5D : REACH);
                }
                pending -= 1.0D;
            }
        }
    }

    /** Whether the animation is inside a contact window: the pinned visual window if there is one, otherwise
     *  any attack phase between its pre-delay and contact. Anything that cannot be checked counts as contact. */
    public static boolean inContact(LivingEntityPatch<?> owner, AssetAccessor<? extends StaticAnimation> animation) {
        // This fails open: when the window cannot be determined, wakes keep shedding.
        if (animation == null || owner == null || owner.getAnimator() == null) return true;
        StaticAnimation anim;
        try { anim = animation.get(); } catch (RuntimeException e) { return true; }
        if (!(anim instanceof AttackAnimation attack)) return true;
        AnimationPlayer play = owner.getAnimator().getPlayerFor(animation);
        if (play == null) return true;
        float t = play.getElapsedTime();
        float[] pinned = VisualWindow.of(animation);
        // A pinned visual window replaces the attack phases entirely.
        if (pinned != null) return VisualWindow.covers(pinned, t);
        for (AttackAnimation.Phase phase : attack.phases) {
            // Both bounds are inclusive.
            if (t >= phase.preDelay && t <= phase.contact) return true;
        }
        return false;
    }

    /** Whether the trail ribbon of a basic attack or skill with an elemental weapon should wait until the
     *  wake's window opens. */
    public static boolean ribbonWaits(EntityPatch<?> ownerPatch, TrailInfo info,
                                      AssetAccessor<? extends StaticAnimation> animation) {
        // This fails closed: anything that cannot be checked lets the ribbon draw at once.
        if (!(ownerPatch instanceof LivingEntityPatch<?> owner)) return false;
        if (owner.getOriginal() == null || animation == null) return false;
        StaticAnimation anim;
        try { anim = animation.get(); } catch (RuntimeException e) { return false; }
        if (!(anim instanceof AttackAnimation attack) || attack.phases.length == 0) return false;
        if (!(anim instanceof BasicAttackAnimation) && MoveClass.of(owner, animation) != MoveClass.SKILL) return false;
        InteractionHand hand = info == null || info.hand() == null ? InteractionHand.MAIN_HAND : info.hand();
        if (!elemental(owner.getOriginal().m_21120_(hand))) return false;
        AnimationPlayer play = owner.getAnimator() == null ? null : owner.getAnimator().getPlayerFor(animation);
        float[] pinned = VisualWindow.of(animation);
        // The ribbon opens at the pinned window's start, or else at the first phase's pre-delay.
        float opens = pinned != null ? pinned[0] : attack.phases[0].preDelay;
        return play != null && play.getElapsedTime() < opens;
    }

    /** Whether the stack carries an element that sheds a wake. */
    public static boolean elemental(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        if (ConjuredBlades.wakeOf(stack) != null) return true;
        WeaponProperty property = WeaponProperties.get(stack);
        // A weapon property decides on its own, even when the item is also a legendary greatsword.
        if (property != null) return property.elemental();
        return legendaryKey(stack) != null;
    }

    /** The wake key of a legendary greatsword, or null. */
    private static String legendaryKey(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // This item always maps to wind, ahead of any power it carries.
        if (id != null && "greatsword_of_serpent_hunting".equals(id.m_135815_())) return "wind";
        if (stack.m_41720_() instanceof LegendaryGreatswordItem legendary && legendary.power() != null) {
            return legendary.power().wakeKey();
        }
        return null;
    }

    /** Spawns one particle between two consecutive trail edges; a null type spawns a vanilla cloud. */
    private static void spawn(ClientLevel level, ParticleType<BladeWakeOptions> type,
                              WakeSpec.Part part, AbstractTrailParticle.TrailEdge a, AbstractTrailParticle.TrailEdge b,
                              RandomSource rnd, Vec3 windDir, int span, double blade, double reach) {
        // along lies in [0, band). The tip bias 1 − √u piles samples near 0: about 44% fall in the
        // first quarter of the band, instead of 25%.
        double along = (part.tipBiased() ? 1.0D - Math.sqrt(rnd.m_188500_()) : rnd.m_188500_()) * part.band();
        double across = rnd.m_188500_();
        Vec3 onA = a.end.m_165921_(a.start, along);
        Vec3 onB = b.end.m_165921_(b.start, along);
        Vec3 at = onA.m_165921_(onB, across);

        // The particle inherits part of the edge's own motion.
        Vec3 momentum = onB.m_82546_(onA).m_82490_(span * part.carry() * reach);

        double angle = rnd.m_188500_() * Math.PI * 2.0D;
        // Drift takes a random size in [−1, 1) along a random horizontal direction. The swing's
        // wind is added on top.
        double drift = (rnd.m_188500_() * 2.0D - 1.0D) * part.drift() * blade * reach;
        double wind = part.wind() * blade * reach;
        float driftX = (float) (Math.cos(angle) * drift + windDir.f_82479_ * wind);
        float driftY = (float) ((part.riseMin() + (part.riseMax() - part.riseMin()) * rnd.m_188500_()) * blade * reach);
        float driftZ = (float) (Math.sin(angle) * drift + windDir.f_82481_ * wind);

        // With sizeVar 0.2, the size ranges from 0.8 to 1.2 times part.size() × blade.
        float size = (float) (part.size() * blade * (1.0D + part.sizeVar() * (rnd.m_188500_() * 2.0D - 1.0D)));
        // Life is uniform over lifeMin..lifeMax inclusive. An equal or inverted range gives
        // lifeMin.
        int life = part.lifeMin() + (part.lifeMax() > part.lifeMin()
                ? rnd.m_188503_(part.lifeMax() - part.lifeMin() + 1) : 0);
        // One extra tick of delay is added with probability ignition.
        int delay = part.delay() + (rnd.m_188500_() < part.ignition() ? 1 : 0);

        float gravity = (float) (part.gravity() * blade);

        if (type == null) {
            // A cloud has no drift of its own, so the drift is folded into its velocity.
            level.m_6493_(ParticleTypes.f_123796_, false,
                    at.f_82479_, at.f_82480_, at.f_82481_,
                    momentum.f_82479_ + driftX, momentum.f_82480_ + driftY, momentum.f_82481_ + driftZ);
            return;
        }
        BladeWakeOptions options = new BladeWakeOptions(type, part, size, life,
                driftX, driftY, driftZ, gravity, delay);
        level.m_6493_(options, false, at.f_82479_, at.f_82480_, at.f_82481_,
                momentum.f_82479_, momentum.f_82480_, momentum.f_82481_);
    }
}
