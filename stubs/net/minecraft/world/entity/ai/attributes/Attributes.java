// Stand-in for Minecraft class net.minecraft.world.entity.ai.attributes.Attributes: only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

/** Vanilla attributes. */
public final class Attributes {
    private Attributes() {}

    public static final Attribute f_22281_ = new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048);
    public static final Attribute f_22283_ = new RangedAttribute("attribute.name.generic.attack_speed", 4, 0, 1024);
}
