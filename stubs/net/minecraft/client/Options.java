// Stand-in for Minecraft class net.minecraft.client.Options: only the members this mod calls.
package net.minecraft.client;

/** Client options: the key bindings the mod reads. */
public class Options {
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint");
}
