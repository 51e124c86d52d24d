// Stand-in for Minecraft class net.minecraft.client.renderer.entity.EntityRenderDispatcher: only the members this mod calls.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

/** Holds the camera orientation that billboards face; callers may change it. */
public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
