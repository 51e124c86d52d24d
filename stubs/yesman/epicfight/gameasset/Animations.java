// Stand-in for Epic Fight class yesman.epicfight.gameasset.Animations: only the members this mod calls.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.StaticAnimation;

/** Epic Fight's own animations the mod reads; set when the animation registry runs. */
public final class Animations {
    public static AnimationAccessor<StaticAnimation> BIPED_HOLD_GREATSWORD;
    public static AnimationAccessor<StaticAnimation> BIPED_HOLD_TACHI;

    private Animations() {}

    public static void build(AnimationBuilder builder) {
        BIPED_HOLD_GREATSWORD = builder.nextAccessor("biped/living/hold_greatsword", a -> new StaticAnimation(true, a, Armatures.BIPED));
        BIPED_HOLD_TACHI = builder.nextAccessor("biped/living/hold_tachi", a -> new StaticAnimation(true, a, Armatures.BIPED));
    }
}
