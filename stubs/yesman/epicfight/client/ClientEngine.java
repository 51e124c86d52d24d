// Stand-in for Epic Fight class yesman.epicfight.client.ClientEngine: only the members this mod calls.
package yesman.epicfight.client;

import yesman.epicfight.client.events.engine.RenderEngine;

/** Epic Fight's client singleton. */
public class ClientEngine {
    private static final ClientEngine INSTANCE = new ClientEngine();

    public final RenderEngine renderEngine = new RenderEngine();

    public static ClientEngine getInstance() { return INSTANCE; }
}
