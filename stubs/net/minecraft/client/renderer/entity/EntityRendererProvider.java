// Stand-in for Minecraft interface net.minecraft.client.renderer.entity.EntityRendererProvider: only the members this mod calls.
package net.minecraft.client.renderer.entity;

/** Makes the renderer of an entity type. */
@FunctionalInterface
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    /** create(context). */
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer is made with; the mod's renderers read nothing from it. */
    class Context {
    }
}
