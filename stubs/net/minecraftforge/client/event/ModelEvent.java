// Stand-in for Forge class net.minecraftforge.client.event.ModelEvent: only the members this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Model loading events on the mod bus. */
public abstract class ModelEvent extends Event {
    /** Fired after the models are baked, before they are used. */
    public static class ModifyBakingResult extends ModelEvent {}
}
