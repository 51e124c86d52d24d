// Stand-in for Minecraft class net.minecraft.world.phys.BlockHitResult: only the members this mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** A ray's end against blocks: the block hit, or a miss at the ray's end. */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final boolean miss;

    /**
     * Takes no face or inside flag, unlike Minecraft's constructor, which needs both.
     */
    public BlockHitResult(Vec3 location, BlockPos pos, boolean miss) {
        super(location);
        this.pos = pos;
        this.miss = miss;
    }

    @Override
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
