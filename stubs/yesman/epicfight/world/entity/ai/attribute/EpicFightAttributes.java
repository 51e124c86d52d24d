// Stand-in for Epic Fight class yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes: only the members this mod calls.
package yesman.epicfight.world.entity.ai.attribute;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** Epic Fight's attributes. */
public final class EpicFightAttributes {
    private static final Attribute IMPACT_ATTRIBUTE = new RangedAttribute("attribute.name.epicfight.impact", 0.5D, 0.0D, 1024.0D);
    private static final Attribute MAX_STAMINA_ATTRIBUTE = new RangedAttribute("attribute.name.epicfight.max_stamina", 15.0D, 0.0D, 1024.0D);
    private static final UUID IMPACT_MODIFIER = UUID.nameUUIDFromBytes("epicfight:impact".getBytes(StandardCharsets.UTF_8));

    /**
     * These suppliers return attributes that are never put in a registry. In Epic Fight they are
     * RegistryObjects, bound when the attribute registry fires.
     */
    public static final Supplier<Attribute> IMPACT = () -> IMPACT_ATTRIBUTE;
    public static final Supplier<Attribute> MAX_STAMINA = () -> MAX_STAMINA_ATTRIBUTE;

    private EpicFightAttributes() {}

    /** A weapon's impact, added to the wielder's. */
    public static AttributeModifier getImpactModifier(double value) {
        return new AttributeModifier(IMPACT_MODIFIER, "epicfight:weapon_modifier", value, AttributeModifier.Operation.ADDITION);
    }
}
