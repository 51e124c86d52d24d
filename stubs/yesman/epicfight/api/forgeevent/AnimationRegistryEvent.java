// Stand-in for Epic Fight class yesman.epicfight.api.forgeevent.AnimationRegistryEvent: only the members this mod calls.
package yesman.epicfight.api.forgeevent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;

/** Mod-bus event: each mod adds a builder of its namespace's animations. */
public class AnimationRegistryEvent extends Event {
    private final List<AnimationBuilder> builders = new ArrayList<>();

    public void newBuilder(String namespace, Consumer<AnimationBuilder> task) {
        builders.add(new AnimationBuilder(namespace, task));
    }

    public List<AnimationBuilder> getBuilders() { return builders; }
}
