// Stand-in for Minecraft class net.minecraft.world.phys.Vec2: only the members this mod calls.
package net.minecraft.world.phys;

/** A float pair (here a rotation: x pitch, y yaw). */
public class Vec2 {
    public final float f_82470_, f_82471_;

    public Vec2(float x, float y) {
        this.f_82470_ = x;
        this.f_82471_ = y;
    }
}
