// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable: only the members this mod calls.
package org.spongepowered.asm.mixin.injection.callback;

/** A CallbackInfo carrying the target's return value; setting one cancels the target. */
public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) {
        super(name, cancellable);
        this.returnValue = returnValue;
    }

    public R getReturnValue() { return returnValue; }

    public boolean getReturnValueZ() { return returnValue != null && (Boolean) returnValue; }

    public void setReturnValue(R value) {
        cancel();
        returnValue = value;
    }
}
