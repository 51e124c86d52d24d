// Stand-in for Epic Fight class yesman.epicfight.api.client.animation.property.TrailInfo: only the members this mod calls.
package yesman.epicfight.api.client.animation.property;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;

/** A weapon trail: the blade's end in the hand's space, and the hand. */
public record TrailInfo(Vec3 end, InteractionHand hand) {}
