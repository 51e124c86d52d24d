package com.er.status;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's network channel, its message registration and server-to-player sends. */
public final class ERNetwork {

    private static final String VERSION = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("er_animations", "main"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    private ERNetwork() {}

    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, BuildupBarMessage.class, BuildupBarMessage::encode,
                BuildupBarMessage::decode, BuildupBarMessage::handle);
        CHANNEL.registerMessage(id++, OccultPoolMessage.class, OccultPoolMessage::encode,
                OccultPoolMessage::decode, OccultPoolMessage::handle);
        CHANNEL.registerMessage(id++, com.er.combat.LeftAttackMessage.class,
                com.er.combat.LeftAttackMessage::encode, com.er.combat.LeftAttackMessage::decode,
                com.er.combat.LeftAttackMessage::handle);
        CHANNEL.registerMessage(id++, com.er.combat.SlashMessage.class,
                com.er.combat.SlashMessage::encode, com.er.combat.SlashMessage::decode,
                com.er.combat.SlashMessage::handle);
        CHANNEL.registerMessage(id++, com.er.status.MagicParticlesMessage.class,
                com.er.status.MagicParticlesMessage::encode,
                com.er.status.MagicParticlesMessage::decode,
                com.er.status.MagicParticlesMessage::handle);
        CHANNEL.registerMessage(id++, com.er.combat.JumpTuckMessage.class,
                com.er.combat.JumpTuckMessage::encode, com.er.combat.JumpTuckMessage::decode,
                com.er.combat.JumpTuckMessage::handle);
    }

    public static void sendOccultPool(ServerPlayer player, float pool, int ticksRemaining) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new OccultPoolMessage(pool, ticksRemaining));
    }

    public static void sendBuildupBar(ServerPlayer player, StatusType type, int stacks, int threshold, boolean procced) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new BuildupBarMessage(type.ordinal(), stacks, threshold, procced));
    }
}
