// Stand-in for Epic Fight interface yesman.epicfight.api.asset.AssetAccessor: only the members this mod calls.
package yesman.epicfight.api.asset;

import net.minecraft.resources.ResourceLocation;

/** A named asset (an animation, a mesh) handed out by id. */
public interface AssetAccessor<O> {
    O get();

    ResourceLocation registryName();
}
