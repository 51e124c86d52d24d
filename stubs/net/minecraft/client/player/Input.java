// Stand-in for Minecraft class net.minecraft.client.player.Input: only the members this mod calls.
package net.minecraft.client.player;

/** The movement keys of the local player this tick. */
public class Input {
    public float f_108566_;
    public float f_108567_;
    public boolean f_108572_;
}
