/*
 * Sets up one network channel, registers the mod's six message types on it and offers two helpers
 * that send status updates to a single player. The channel accepts a peer only when its version
 * string matches exactly, and message ids come from registration order, so register must run in
 * the same order on both sides before any message is sent. The helpers turn server-side values
 * into OccultPoolMessage and BuildupBarMessage packets and address them to the one player they are
 * given.
 */
package com.er.status;

import com.er.combat.JumpTuckMessage;
import com.er.combat.LeftAttackMessage;
import com.er.combat.SlashMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's network channel, its message registration and server-to-player sends. */
public final class ERNetwork {

    /**
     * Both acceptance predicates compare against this exact string, so a peer whose version
     * differs is refused.
     */
    private static final String VERSION = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("er_animations", "main"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    private ERNetwork() {}

    public static void register() {
        // Ids are handed out 0 to 5 in call order: BuildupBarMessage gets 0 and JumpTuckMessage 5.
        // Inserting or moving a call shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, BuildupBarMessage.class, BuildupBarMessage::encode,
                BuildupBarMessage::decode, BuildupBarMessage::handle);
        CHANNEL.registerMessage(id++, OccultPoolMessage.class, OccultPoolMessage::encode,
                OccultPoolMessage::decode, OccultPoolMessage::handle);
        CHANNEL.registerMessage(id++, LeftAttackMessage.class,
                LeftAttackMessage::encode, LeftAttackMessage::decode,
                LeftAttackMessage::handle);
        CHANNEL.registerMessage(id++, SlashMessage.class,
                SlashMessage::encode, SlashMessage::decode,
                SlashMessage::handle);
        CHANNEL.registerMessage(id++, MagicParticlesMessage.class,
                MagicParticlesMessage::encode,
                MagicParticlesMessage::decode,
                MagicParticlesMessage::handle);
        CHANNEL.registerMessage(id++, JumpTuckMessage.class,
                JumpTuckMessage::encode, JumpTuckMessage::decode,
                JumpTuckMessage::handle);
    }

    public static void sendOccultPool(ServerPlayer player, float pool, int ticksRemaining) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new OccultPoolMessage(pool, ticksRemaining));
    }

    /**
     * The status goes over the wire as its enum ordinal, so the receiver must read it against the
     * same StatusType order. On a proc, StatusBuildup passes the threshold as stacks so the bar
     * shows full.
     */
    public static void sendBuildupBar(ServerPlayer player, StatusType type, int stacks, int threshold, boolean procced) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new BuildupBarMessage(type.ordinal(), stacks, threshold, procced));
    }
}
