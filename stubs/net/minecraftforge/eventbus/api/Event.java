// Stand-in for Forge class net.minecraftforge.eventbus.api.Event: only the members this mod calls.
package net.minecraftforge.eventbus.api;

/** Base of all events: a cancel flag and a result. */
public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) { canceled = cancel; }
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }

    public enum Result { DENY, DEFAULT, ALLOW }
}
