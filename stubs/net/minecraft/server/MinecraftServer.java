// Stand-in for Minecraft class net.minecraft.server.MinecraftServer: only the members this mod calls.
package net.minecraft.server;

/** The server: whether players may fight. */
public class MinecraftServer {
    private boolean pvp = true;

    /** isPvpAllowed() / setPvpAllowed(b). */
    public boolean m_129799_() { return pvp; }

    public void m_129997_(boolean pvp) { this.pvp = pvp; }
}
