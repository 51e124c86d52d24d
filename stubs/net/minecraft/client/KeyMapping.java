// Stand-in for Minecraft class net.minecraft.client.KeyMapping: only the members this mod calls.
package net.minecraft.client;

/** A key binding that is held or not. */
public class KeyMapping {
    public final String name;
    private boolean down;

    public KeyMapping(String name) {
        this.name = name;
    }

    public boolean m_90857_() {
        return down;
    }
}
