// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.injection.callback.CallbackInfo: only the members this mod calls.
package org.spongepowered.asm.mixin.injection.callback;

/** Handed to an injection handler; a cancellable injection may cancel the target method. */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() { return cancelled; }

    public void cancel() {
        if (!cancellable) throw new IllegalStateException("Injection at " + name + " is not cancellable");
        cancelled = true;
    }
}
