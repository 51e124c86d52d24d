// Stand-in for Minecraft class net.minecraft.world.level.block.state.BlockState: only the members this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** A block's state; here just its block. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /** isAir(). */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** isSolid(): every block here but air is stone. */
    public boolean m_280296_() { return !m_60795_(); }
}
