// Stand-in for Minecraft class net.minecraft.world.phys.Vec3: only the members this mod calls.
package net.minecraft.world.phys;

/** An immutable double vector. */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** y() (Position). */
    public double m_7098_() { return f_82480_; }

    /** add(x, y, z). */
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }

    /** add(Vec3). */
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** subtract(Vec3). */
    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }

    /** scale(double). */
    public Vec3 m_82490_(double s) { return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s); }

    /** lerp(Vec3 to, double delta). */
    public Vec3 m_165921_(Vec3 to, double d) { return m_82549_(to.m_82546_(this).m_82490_(d)); }

    /** cross(Vec3). */
    public Vec3 m_82537_(Vec3 v) {
        return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_, f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_,
                f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_);
    }

    /** dot(Vec3). */
    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }

    /** normalize(): ZERO when too short. */
    public Vec3 m_82541_() {
        double l = m_82553_();
        return l < 1.0E-4 ? f_82478_ : m_82490_(1.0 / l);
    }

    /** length(). */
    public double m_82553_() { return Math.sqrt(m_82556_()); }

    /** lengthSqr(). */
    public double m_82556_() { return m_82526_(this); }

    /** distanceToSqr(Vec3). */
    public double m_82557_(Vec3 v) { return m_82546_(v).m_82556_(); }

    @Override
    public boolean equals(Object o) {
        // This stub compares components with ==, so 0.0 equals -0.0 and a NaN component never
        // matches itself. The game's Vec3 compares each component with Double.compare, which
        // separates 0.0 from -0.0 and matches NaN with NaN.
        return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
    }

    @Override
    public int hashCode() { return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_); }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
