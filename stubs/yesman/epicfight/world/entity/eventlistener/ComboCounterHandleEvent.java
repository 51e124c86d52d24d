// Stand-in for Epic Fight class yesman.epicfight.world.entity.eventlistener.ComboCounterHandleEvent: only the members this mod calls.
package yesman.epicfight.world.entity.eventlistener;

import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** Forge-bus event: a player's combo counter changes */
public class ComboCounterHandleEvent extends Event {
    private final Causal causal;
    private final PlayerPatch<?> playerpatch;
    private final int prevValue;
    private int nextValue;

    public ComboCounterHandleEvent(Causal causal, PlayerPatch<?> playerpatch, int prevValue, int nextValue) {
        this.causal = causal;
        this.playerpatch = playerpatch;
        this.prevValue = prevValue;
        this.nextValue = nextValue;
    }

    public int getNextValue() { return nextValue; }

    public enum Causal { BASIC_ATTACK_COUNT, TIME_EXPIRED }
}
