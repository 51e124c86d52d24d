// Stand-in for Minecraft class net.minecraft.client.renderer.texture.TextureAtlasSprite: only the members this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite named by its particle type and frame; no texture is loaded. */
public class TextureAtlasSprite {
    public final ResourceLocation name;
    public final int frame;

    public TextureAtlasSprite(ResourceLocation name, int frame) {
        this.name = name;
        this.frame = frame;
    }
}
