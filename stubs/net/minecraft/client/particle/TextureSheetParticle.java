// Stand-in for Minecraft class net.minecraft.client.particle.TextureSheetParticle: only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A quad particle showing one sprite of a sprite set. */
public abstract class TextureSheetParticle extends SingleQuadParticle {
    /**
     * Public here, protected in Minecraft.
     */
    public TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108337_(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public void m_108339_(SpriteSet sprites) {
        if (m_107276_()) m_108337_(sprites.m_5819_(f_107224_, f_107225_));
    }
}
