// Stand-in for Minecraft class net.minecraft.client.model.HorseModel: only the members this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** The horse model's parts; the steed mixin poses them. */
public class HorseModel<T extends AbstractHorse> {
    protected final ModelPart f_102751_ = new ModelPart();
    protected final ModelPart f_102752_ = new ModelPart();
    protected final ModelPart f_102761_ = new ModelPart();
    private final ModelPart f_170642_ = new ModelPart();
    private final ModelPart f_170666_ = new ModelPart();
    private final ModelPart f_170665_ = new ModelPart();
    private final ModelPart f_170664_ = new ModelPart();

    /** Mixin target; the stand-in poses nothing itself. */
    public void prepareMobModel(T horse, float swing, float amount, float partial) {
    }

    /** Mixin target; the stand-in poses nothing itself. */
    public void setupAnim(T horse, float swing, float amount, float age, float yaw, float pitch) {
    }
}
