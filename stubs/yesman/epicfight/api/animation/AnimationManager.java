// Stand-in for Epic Fight class yesman.epicfight.api.animation.AnimationManager: only the members this mod calls.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.gameasset.Animations;

/** The animation registry: accessors by name, filled by the animation registry event. */
public final class AnimationManager {
    private static final Map<ResourceLocation, AnimationAccessor<?>> ANIMATIONS = new LinkedHashMap<>();

    private AnimationManager() {}

    /** Posts the registry event on the mod buses (Epic Fight's own animations first), then runs every builder. */
    public static void registerAnimations() {
        AnimationRegistryEvent event = new AnimationRegistryEvent();
        event.newBuilder("epicfight", Animations::build);
        ModLoader.get().postEvent(event);
        for (AnimationBuilder builder : event.getBuilders()) builder.task.accept(builder);
    }

    /** The accessor registered under the name, or null. */
    public static AnimationAccessor<?> byKey(ResourceLocation name) {
        return ANIMATIONS.get(name);
    }

    /** Names a registered animation; the animation is made on first get(). */
    public static final class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation registryName;
        private final Function<AnimationAccessor<A>, A> onLoad;
        private A animation;

        private AnimationAccessor(ResourceLocation registryName, Function<AnimationAccessor<A>, A> onLoad) {
            this.registryName = registryName;
            this.onLoad = onLoad;
        }

        @Override
        public A get() {
            if (animation == null) animation = onLoad.apply(this);
            return animation;
        }

        @Override
        public ResourceLocation registryName() { return registryName; }

        @Override
        public String toString() { return registryName.toString(); }
    }

    /** Hands out accessors named namespace:path; its task runs once the registry event is over. */
    public static class AnimationBuilder {
        private final String namespace;
        private final Consumer<AnimationBuilder> task;

        public AnimationBuilder(String namespace, Consumer<AnimationBuilder> task) {
            this.namespace = namespace;
            this.task = task;
        }

        public <T extends StaticAnimation> AnimationAccessor<T> nextAccessor(String path,
                Function<AnimationAccessor<T>, T> onLoad) {
            AnimationAccessor<T> accessor =
                    new AnimationAccessor<>(new ResourceLocation(namespace, path), onLoad);
            ANIMATIONS.put(accessor.registryName(), accessor);
            return accessor;
        }
    }
}
