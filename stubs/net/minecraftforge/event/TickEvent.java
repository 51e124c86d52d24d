// Stand-in for Forge class net.minecraftforge.event.TickEvent: only the members this mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** A game tick, posted at its end. */
public class TickEvent extends Event {
    public enum Phase { END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    /** A tick of the server. */
    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(phase); }
    }
}
