// Stand-in for Epic Fight class yesman.epicfight.client.renderer.patched.item.RenderItemBase: only the members this mod calls.
package yesman.epicfight.client.renderer.patched.item;

/** Draws a held item; the basic renderer has no meshes of its own (renderers with meshes extend it). */
public class RenderItemBase {}
