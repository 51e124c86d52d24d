// Stand-in for Minecraft class net.minecraft.world.phys.HitResult: only the members this mod calls.
package net.minecraft.world.phys;

/** Where a ray ended and what it hit. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    /** getType(). */
    public abstract Type m_6662_();

    /** getLocation(). */
    public Vec3 m_82450_() { return location; }

    public enum Type { MISS, BLOCK }
}
