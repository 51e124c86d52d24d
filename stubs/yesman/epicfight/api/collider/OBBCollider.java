// Stand-in for Epic Fight class yesman.epicfight.api.collider.OBBCollider: only the members this mod calls.
package yesman.epicfight.api.collider;

/** A box: half sizes and centre, in the weapon's space. */
public class OBBCollider extends Collider {
    public final double sizeX, sizeY, sizeZ, centerX, centerY, centerZ;

    public OBBCollider(double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
    }
}
