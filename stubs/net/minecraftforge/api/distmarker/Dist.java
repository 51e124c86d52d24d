// Stand-in for Forge class net.minecraftforge.api.distmarker.Dist: only the members this mod calls.
package net.minecraftforge.api.distmarker;

/** The physical side. */
public enum Dist { CLIENT, DEDICATED_SERVER }
