// Stand-in for Forge class net.minecraftforge.client.event.RegisterClientReloadListenersEvent: only the members this mod calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: collects the client's resource reload listeners, which the loader then runs. */
public class RegisterClientReloadListenersEvent extends Event {
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public void registerReloadListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }

    /** The listeners registered, in order. */
    public List<ResourceManagerReloadListener> listeners() {
        return listeners;
    }
}
