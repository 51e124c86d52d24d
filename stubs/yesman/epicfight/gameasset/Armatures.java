// Stand-in for Epic Fight class yesman.epicfight.gameasset.Armatures: only the members this mod calls.
package yesman.epicfight.gameasset;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

/** Epic Fight's armatures. */
public final class Armatures {
    private static final Armature BIPED_ARMATURE = new Armature();

    public static final AssetAccessor<Armature> BIPED = new AssetAccessor<>() {
        @Override
        public Armature get() { return BIPED_ARMATURE; }

        @Override
        public ResourceLocation registryName() { return new ResourceLocation("epicfight", "entity/biped"); }
    };

    private Armatures() {}
}
