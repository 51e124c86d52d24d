// Stand-in for Forge class net.minecraftforge.event.server.ServerStoppingEvent: only the members this mod calls.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/** Posted when the server begins to stop. */
public class ServerStoppingEvent extends Event {}
