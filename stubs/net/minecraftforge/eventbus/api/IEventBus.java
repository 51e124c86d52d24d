// Stand-in for Forge class net.minecraftforge.eventbus.api.IEventBus: only the members this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: handlers by event type. */
public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Adds a listener for the event type its parameter names. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener whose type the event is an instance of; true if canceled. */
    boolean post(Event event);
}
