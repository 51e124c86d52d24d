// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch: only the members this mod calls.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** A player's patch: the skill being held. */
public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private Skill holdingSkill;

    public PlayerPatch(T original) {
        super(original);
    }

    /** The skill held down (e.g. a guard), or null. */
    public Skill getHoldingSkill() { return holdingSkill; }
}
