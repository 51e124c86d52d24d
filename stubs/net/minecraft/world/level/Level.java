// Stand-in for Minecraft class net.minecraft.world.level.Level: only the members this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A world: game time, difficulty, a random, its entities, a sparse block map and the sounds played. */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public long gameTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    /** Sounds played, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected static final AABB ALL = new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7);

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    protected Level(boolean clientSide) { this(clientSide, f_46428_); }

    /** getGameTime(). */
    public long m_46467_() { return gameTime; }

    /** dimension(). */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** getDifficulty(). */
    public Difficulty m_46791_() { return difficulty; }

    /** damageSources(). */
    public DamageSources m_269111_() { return damageSources; }

    /** registryAccess(). */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    /** getServer(): none here; ServerLevel has one. */
    public MinecraftServer m_7654_() { return null; }

    /** addFreshEntity(e). */
    public boolean m_7967_(Entity e) { return entities.putIfAbsent(e.m_20148_(), e) == null; }

    /** getEntities(except, box, filter). */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    /** getEntitiesOfClass(type, box, filter). */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    /** getEntitiesOfClass(type, box). */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    /** getPlayerByUUID(id). */
    public Player m_46003_(UUID id) { return entities.get(id) instanceof Player p ? p : null; }

    /** getBlockState(pos): air where nothing was set. */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** setBlock(pos, state, flags). */
    public boolean m_46597_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbours are updated, and true comes back even when the
        // state is unchanged, whereas the game returns false in that case.
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** clip(ctx): walks the blocks along the segment and stops at the face of the first non-air one. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        // Unlike the game, which tests each state's shape for the context's block mode and may
        // include fluids, any non-air state here stops the ray as a full cube and the context's
        // modes are ignored.
        Vec3 a = ctx.m_45702_(), b = ctx.m_45693_(), d = b.m_82546_(a);
        double[] from = {a.f_82479_, a.f_82480_, a.f_82481_}, delta = {d.f_82479_, d.f_82480_, d.f_82481_};
        double[] next = new double[3], step = new double[3];
        int[] cell = new int[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = Math.abs(1 / delta[i]);
            next[i] = delta[i] == 0 ? step[i] : (delta[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * step[i];
        }
        for (double t = 0; t <= 1; ) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!m_8055_(pos).m_60795_()) return new BlockHitResult(a.m_82549_(d.m_82490_(t)), pos, false);
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[i];
            next[i] += step[i];
            cell[i] += delta[i] > 0 ? 1 : -1;
        }
        return new BlockHitResult(b, BlockPos.m_274561_(b.f_82479_, b.f_82480_, b.f_82481_), true);
    }

    /** addParticle(options, x, y, z, dx, dy, dz): shown only on the client (ClientLevel). */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}

    /** addParticle(options, force, x, y, z, dx, dy, dz). */
    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(options, x, y, z, dx, dy, dz);
    }

    /** playSound(except, x, y, z, sound, source, volume, pitch): recorded. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The sound is only recorded and the excepted player is ignored, whereas a server level
        // sends it to nearby players other than that one.
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    /** Advances the game time and ticks every entity (old position kept, tickCount up); removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.m_213877_()) continue;
            e.f_19854_ = e.m_20185_();
            e.f_19855_ = e.m_20186_();
            e.f_19856_ = e.m_20189_();
            e.f_19797_++;
            e.m_8119_();
        }
        entities.values().removeIf(Entity::m_213877_);
    }
}
