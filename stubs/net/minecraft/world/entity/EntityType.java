// Stand-in for Minecraft class net.minecraft.world.entity.EntityType: only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A kind of entity: its factory, size and name. */
public class EntityType<T extends Entity> {
    public static final EntityType<Horse> f_20457_ = Builder.m_20704_(Horse::new, MobCategory.CREATURE)
            .m_20699_(1.3964844F, 1.6F).m_20712_("horse");
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<Zombie> f_20501_ = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.95F).m_20712_("zombie");

    private final EntityFactory<T> factory;
    private final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** create(level): a new entity of this type, not yet added. */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** getWidth() / getHeight(). */
    public float m_20678_() { return width; }

    public float m_20679_() { return height; }

    @Override
    public String toString() { return name; }

    /** Makes an entity of a type. */
    public interface EntityFactory<T extends Entity> {
        /** create(type, level). */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; }

        /** of(factory, category). */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing(category): a type nothing is made from. */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        /** sized(width, height). */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build(name). */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height, name); }
    }
}
