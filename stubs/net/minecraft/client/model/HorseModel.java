// Stand-in for Minecraft class net.minecraft.client.model.HorseModel: only the members this mod calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** The horse model; the steed mixin poses its parts. */
public class HorseModel<T extends AbstractHorse> {
}
