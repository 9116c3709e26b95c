// Stands in for Minecraft's entity types: a factory each, keyed in Forge's registry; a mob class that the mod
// does not name is a plain Mob here.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> f_20524_ = register("skeleton", Mob::new);
    public static final EntityType<Mob> f_20481_ = register("stray", Mob::new);
    public static final EntityType<Mob> f_20497_ = register("wither_skeleton", Mob::new);
    public static final EntityType<Mob> f_20558_ = register("creeper", Mob::new);
    public static final EntityType<Mob> f_20566_ = register("enderman", Mob::new);
    public static final EntityType<Mob> f_20479_ = register("spider", Mob::new);
    public static final EntityType<Mob> f_20554_ = register("cave_spider", Mob::new);
    public static final EntityType<Mob> f_20551_ = register("blaze", Mob::new);
    public static final EntityType<Mob> f_20453_ = register("ghast", Mob::new);
    public static final EntityType<Mob> f_20509_ = register("phantom", Mob::new);
    public static final EntityType<Witch> f_20495_ = register("witch", Witch::new);
    public static final EntityType<Mob> f_20513_ = register("pillager", Mob::new);
    public static final EntityType<Mob> f_20493_ = register("vindicator", Mob::new);
    public static final EntityType<Mob> f_20521_ = register("shulker", Mob::new);
    public static final EntityType<Mob> f_217015_ = register("warden", Mob::new);
    public static final EntityType<Mob> f_20455_ = register("guardian", Mob::new);
    public static final EntityType<Mob> f_20512_ = register("piglin_brute", Mob::new);
    public static final EntityType<Mob> f_20568_ = register("evoker", Mob::new);
    public static final EntityType<ZombifiedPiglin> f_20531_ = register("zombified_piglin", ZombifiedPiglin::new);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    public static final EntityType<Chicken> CHICKEN = register("chicken", Chicken::new);

    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.create(this, level); }

    /**
     * An unknown name throws IllegalArgumentException here, where Minecraft's string lookup for
     * entity types returns an empty Optional.
     */
    public static EntityType<?> byName(String name) {
        return java.util.Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(name)))
                .orElseThrow(IllegalArgumentException::new);
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory); }
    }
}
