// Stand-in for Minecraft class net.minecraft.world.entity.player.Player: only the members this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** A player: game mode and the messages shown to it. */
public abstract class Player extends LivingEntity {
    protected GameType gameMode = GameType.SURVIVAL;
    /** Messages displayed to this player, in order. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    /** displayClientMessage(message, actionBar). */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /** canHarmPlayer(other): no teams in the stand-in. */
    public boolean m_7099_(Player other) { return true; }

    /** isCreative() / isSpectator(). */
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
