// Stand-in for Minecraft class net.minecraft.world.level.block.Blocks: only the members this mod calls.
package net.minecraft.world.level.block;

/** Vanilla blocks. */
public final class Blocks {
    private Blocks() {}

    public static final Block f_50016_ = new Block(); // AIR
    public static final Block f_50069_ = new Block(); // STONE
}
