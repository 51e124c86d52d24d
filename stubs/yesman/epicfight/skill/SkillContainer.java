// Stand-in for Epic Fight class yesman.epicfight.skill.SkillContainer: only the members this mod calls.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** A skill in a player's slot, with its data. */
public class SkillContainer {
    private final PlayerPatch<?> executor;
    private final SkillDataManager dataManager = new SkillDataManager();

    public SkillContainer(PlayerPatch<?> executor, Skill skill) {
        this.executor = executor;
    }

    public PlayerPatch<?> getExecutor() { return executor; }

    /** The executor when it is a server player, else null. */
    public ServerPlayerPatch getServerExecutor() {
        return executor instanceof ServerPlayerPatch server ? server : null;
    }

    public SkillDataManager getDataManager() { return dataManager; }
}
