// Stand-in for Minecraft class net.minecraft.world.level.ClipContext: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, for Level.clip. */
public class ClipContext {
    private final Vec3 from, to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    /** getFrom(). */
    public Vec3 m_45702_() { return from; }

    /** getTo(). */
    public Vec3 m_45693_() { return to; }

    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
