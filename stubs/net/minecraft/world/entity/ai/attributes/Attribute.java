// Stand-in for Minecraft class net.minecraft.world.entity.ai.attributes.Attribute: only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

/** An entity attribute, named by its description id. */
public class Attribute {
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; }

    @Override
    public String toString() { return descriptionId; }
}
