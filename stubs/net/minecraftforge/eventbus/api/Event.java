// Stand-in for Forge class net.minecraftforge.eventbus.api.Event: only the members this mod calls.
package net.minecraftforge.eventbus.api;

/** Base of all events: a cancel flag. */
public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
}
