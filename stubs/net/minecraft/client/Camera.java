// Stand-in for Minecraft class net.minecraft.client.Camera: only the members this mod calls.
package net.minecraft.client;

/** The view a particle is drawn for; the stand-in draws nothing, so it holds no state. */
public class Camera {
}
