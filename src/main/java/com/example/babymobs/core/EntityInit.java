/*
 * Declares every entity type of the mod in one deferred register, which the mod constructor hands
 * to the mod event bus. Each static handle resolves only after that registration has run.
 * Seventeen babies of vanilla hostiles share the plain Mob factory. The witch, dragon, wither,
 * both mounts and the wither cat get their own classes. Every type goes through one helper that
 * builds it in the MONSTER category.
 */
package com.example.babymobs.core;

import com.example.babymobs.BabyMobs;
import com.example.babymobs.entity.BabyEnderDragon;
import com.example.babymobs.entity.BabyWitch;
import com.example.babymobs.entity.BabyWither;
import com.example.babymobs.entity.WitherCat;
import com.example.babymobs.entity.ZombieChicken;
import com.example.babymobs.entity.ZombiePig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {

    /**
     * Entries are keyed under the mod id, so baby_creeper becomes babymobs:baby_creeper, which is
     * the form the test listings print.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BabyMobs.MODID);

    /**
     * Calling get on any of these handles before the register event fires throws, so code that
     * builds these mobs, such as the egg-bound dragon constructor, must run after registration.
     */
    public static final RegistryObject<EntityType<Mob>> BABY_SKELETON = register("baby_skeleton", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_STRAY = register("baby_stray", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_WITHER_SKELETON = register("baby_wither_skeleton", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_CREEPER = register("baby_creeper", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_ENDERMAN = register("baby_enderman", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_SPIDER = register("baby_spider", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_CAVE_SPIDER = register("baby_cave_spider", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_BLAZE = register("baby_blaze", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_GHAST = register("baby_ghast", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_PHANTOM = register("baby_phantom", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_PILLAGER = register("baby_pillager", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_VINDICATOR = register("baby_vindicator", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_SHULKER = register("baby_shulker", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_WARDEN = register("baby_warden", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_GUARDIAN = register("baby_guardian", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_PIGLIN_BRUTE = register("baby_piglin_brute", Mob::new);
    public static final RegistryObject<EntityType<Mob>> BABY_EVOKER = register("baby_evoker", Mob::new);

    /**
     * These six use the mod's own classes, so handlers can tell them apart by instanceof as well
     * as by type.
     */
    public static final RegistryObject<EntityType<BabyWitch>> BABY_WITCH = register("baby_witch", BabyWitch::new);
    public static final RegistryObject<EntityType<BabyEnderDragon>> BABY_ENDER_DRAGON = register("baby_ender_dragon", BabyEnderDragon::new);
    public static final RegistryObject<EntityType<BabyWither>> BABY_WITHER = register("baby_wither", BabyWither::new);
    public static final RegistryObject<EntityType<ZombieChicken>> ZOMBIE_CHICKEN = register("zombie_chicken", ZombieChicken::new);
    public static final RegistryObject<EntityType<ZombiePig>> ZOMBIE_PIG = register("zombie_pig", ZombiePig::new);
    public static final RegistryObject<EntityType<WitherCat>> WITHER_CAT = register("wither_cat", WitherCat::new);

    /**
     * The builder runs inside the supplier, so it is created during registration and not when the
     * class loads. The same name is used both as the registry path and as the builder's id, which
     * keeps the two from drifting apart.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20712_(name));
    }
}
