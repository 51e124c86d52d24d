package com.er.client;

import net.minecraftforge.client.event.ModelEvent;

/** Emissive item models; no line shows what they change. */
public final class EmissiveItemModels {
    private EmissiveItemModels() {}

    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {}
}
