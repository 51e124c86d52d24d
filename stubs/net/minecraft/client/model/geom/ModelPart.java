// Stand-in for Minecraft class net.minecraft.client.model.geom.ModelPart: only the members this mod calls.
package net.minecraft.client.model.geom;

/** One posed part of an entity model. */
public class ModelPart {
    public float f_104201_;
    public float f_104203_;
}
