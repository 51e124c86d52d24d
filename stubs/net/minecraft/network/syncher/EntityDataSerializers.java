// Stand-in for Minecraft class net.minecraft.network.syncher.EntityDataSerializers: only the members this mod calls.
package net.minecraft.network.syncher;

/** The kinds of synced values. */
public final class EntityDataSerializers {
    private EntityDataSerializers() {}

    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
}
