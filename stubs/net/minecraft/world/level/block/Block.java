// Stand-in for Minecraft class net.minecraft.world.level.block.Block: only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A block; every non-air block is a full solid cube in the stand-in. */
public class Block {
    private final BlockState defaultState = new BlockState(this);

    /** defaultBlockState(). */
    public final BlockState m_49966_() { return defaultState; }
}
