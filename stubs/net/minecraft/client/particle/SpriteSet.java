// Stand-in for Minecraft class net.minecraft.client.particle.SpriteSet: only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** The animation frames of one particle type. */
public interface SpriteSet {
    /** The frame for age out of max. */
    TextureAtlasSprite m_5819_(int age, int max);
}
