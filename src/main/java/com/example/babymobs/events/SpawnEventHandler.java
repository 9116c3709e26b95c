/*
 * Rewrites entities as they join a level, skipping those loaded from disk. A chicken carrying a
 * baby zombie becomes a ZombieChicken, and a baby ZombifiedPiglin riding a chicken becomes a fresh
 * piglin on a ZombiePig. A Witch may become a BabyWitch with a WitherCat beside it, and types
 * listed in REPLACEMENT_MAP may be swapped for their baby type. onEntitySpawn dispatches by
 * instanceof in that fixed order and returns after the first match, so each entity goes through at
 * most one branch. Each conversion adds new entities and cancels the event for the original. The
 * Witch and map branches are rolled against BABY_SPAWN_CHANCE.
 */
package com.example.babymobs.events;

import com.example.babymobs.config.BabyMobsConfig;
import com.example.babymobs.core.EntityInit;
import com.example.babymobs.entity.BabyWitch;
import com.example.babymobs.entity.WitherCat;
import com.example.babymobs.entity.ZombieChicken;
import com.example.babymobs.entity.ZombiePig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "babymobs")
public class SpawnEventHandler {

    // Map to store the vanilla EntityType and its corresponding Baby RegistryObject
    private static final Map<EntityType<?>, RegistryObject<? extends EntityType<? extends Mob>>> REPLACEMENT_MAP = new HashMap<>();

    // Registry names of the mod's own mob types, which are never replaced
    private static final Set<ResourceLocation> CUSTOM_TYPE_NAMES = new HashSet<>();

    static {
        // Holds the same eighteen pairs as the spawn-egg map. A key here means that type can be
        // swapped when it joins, subject to the chance roll.
        REPLACEMENT_MAP.put(EntityType.f_20524_, EntityInit.BABY_SKELETON);
        REPLACEMENT_MAP.put(EntityType.f_20481_, EntityInit.BABY_STRAY);
        REPLACEMENT_MAP.put(EntityType.f_20497_, EntityInit.BABY_WITHER_SKELETON);
        REPLACEMENT_MAP.put(EntityType.f_20558_, EntityInit.BABY_CREEPER);
        REPLACEMENT_MAP.put(EntityType.f_20566_, EntityInit.BABY_ENDERMAN);
        REPLACEMENT_MAP.put(EntityType.f_20479_, EntityInit.BABY_SPIDER);
        REPLACEMENT_MAP.put(EntityType.f_20554_, EntityInit.BABY_CAVE_SPIDER);
        REPLACEMENT_MAP.put(EntityType.f_20551_, EntityInit.BABY_BLAZE);
        REPLACEMENT_MAP.put(EntityType.f_20453_, EntityInit.BABY_GHAST);
        REPLACEMENT_MAP.put(EntityType.f_20509_, EntityInit.BABY_PHANTOM);
        REPLACEMENT_MAP.put(EntityType.f_20495_, EntityInit.BABY_WITCH);
        REPLACEMENT_MAP.put(EntityType.f_20513_, EntityInit.BABY_PILLAGER);
        REPLACEMENT_MAP.put(EntityType.f_20493_, EntityInit.BABY_VINDICATOR);
        REPLACEMENT_MAP.put(EntityType.f_20521_, EntityInit.BABY_SHULKER);
        REPLACEMENT_MAP.put(EntityType.f_217015_, EntityInit.BABY_WARDEN);
        REPLACEMENT_MAP.put(EntityType.f_20455_, EntityInit.BABY_GUARDIAN);
        REPLACEMENT_MAP.put(EntityType.f_20512_, EntityInit.BABY_PIGLIN_BRUTE);
        REPLACEMENT_MAP.put(EntityType.f_20568_, EntityInit.BABY_EVOKER);

        // Populate custom spawn types - all of the mod's mob types
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_SKELETON.getId());
        // Stores registry names from getId() rather than EntityType objects, so onEntitySpawn
        // compares these against the key ForgeRegistries returns for an entity's type. The set
        // covers the eighteen baby types used as map values plus five more.
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_STRAY.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_WITHER_SKELETON.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_CREEPER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_ENDERMAN.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_SPIDER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_CAVE_SPIDER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_BLAZE.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_GHAST.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_PHANTOM.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_WITCH.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_PILLAGER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_VINDICATOR.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_SHULKER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_WARDEN.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_GUARDIAN.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_PIGLIN_BRUTE.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_EVOKER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_ENDER_DRAGON.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.BABY_WITHER.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.ZOMBIE_CHICKEN.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.ZOMBIE_PIG.getId());
        CUSTOM_TYPE_NAMES.add(EntityInit.WITHER_CAT.getId());
    }

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        // A mob loaded again with its chunk was already rolled when it first spawned
        if (event.getLevel().m_5776_() || event.loadedFromDisk()) {
            return;
        }

        // Order matters: Chicken, ZombifiedPiglin and Witch (excluding BabyWitch) are tested
        // before the map lookup, and each of these branches returns. An entity of one of those
        // classes therefore never reaches REPLACEMENT_MAP, even if its type is a key there.
        Entity entity = event.getEntity();

        // Handle Chicken Jockeys -> Zombie Chicken
        if (entity instanceof Chicken chicken) {
            handleChickenJockey(chicken, event);
            // A chicken with no qualifying rider still returns here and is never rolled for
            // replacement.
            return;
        }

        // Handle Zombified Piglin Jockeys -> Zombie Pig
        if (entity instanceof ZombifiedPiglin zombifiedPiglin) {
            handleZombifiedPiglinJockey(zombifiedPiglin, event);
            return;
        }

        // Handle Witch spawning (baby witch with a Wither Cat)
        if (entity instanceof Witch witch && !(entity instanceof BabyWitch)) {
            handleWitchSpawn(witch, event);
            return;
        }

        RegistryObject<? extends EntityType<? extends Mob>> replacementRO = REPLACEMENT_MAP.get(entity.m_6095_());
        if (replacementRO != null) {
            // Skip entities that are already one of the mod's custom types
            ResourceLocation regName = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            // Returns without rolling when the entity's registry name is one of the mod's own. A
            // null key does not block the roll.
            if (regName != null && CUSTOM_TYPE_NAMES.contains(regName)) {
                return;
            }

            // Check spawn chance
            double chance = BabyMobsConfig.BABY_SPAWN_CHANCE.get();
            // Replaces when the draw is below the configured chance. With a chance of 0.25, a draw
            // of 0.1 replaces the mob and a draw of 0.3 keeps it.
            if (event.getLevel().m_213780_().m_188500_() < chance) {
                Mob original = (Mob) entity;
                EntityType<? extends Mob> babyType = replacementRO.get();
                Mob replacement = babyType.m_20615_(event.getLevel());

                if (replacement != null) {
                    // The replacement takes its state from the original via m_20359_ and gets its
                    // equipment before it is added, so it joins already set up.
                    replacement.m_20359_(original);
                    
                    copyEquipment(original, replacement);
                    
                    event.getLevel().m_7967_(replacement);
                    // Cancelled only when a replacement exists; if m_20615_ returns null, the
                    // original joins unchanged.
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * For each passenger that is a Zombie with m_6162_() true, a ZombieChicken takes the chicken's
     * state via m_20359_. The zombie is tagged IsZombieChickenRider in its persistent data, the
     * chicken is discarded and the new mount is added. The zombie then rides it via
     * m_7998_(zombieChicken, true), and the join is cancelled. The loop runs once per passenger,
     * so each qualifying zombie gets its own ZombieChicken. Chickens without passengers, or with
     * only other passengers, pass through unchanged.
     */
    private static void handleChickenJockey(Chicken chicken, EntityJoinLevelEvent event) {
        if (!chicken.m_20197_().isEmpty()) {
            for (Entity passenger : chicken.m_20197_()) {
                if (passenger instanceof Zombie zombie) {
                    // Only convert to jockey if it's a baby zombie
                    if (zombie.m_6162_()) {
                        // Create Zombie Chicken
                        ZombieChicken zombieChicken = new ZombieChicken(EntityInit.ZOMBIE_CHICKEN.get(), event.getLevel(), false);
                        zombieChicken.m_20359_(chicken);
                        zombie.getPersistentData().m_128379_("IsZombieChickenRider", true);
                        chicken.m_142687_(Entity.RemovalReason.DISCARDED);
                        event.getLevel().m_7967_(zombieChicken);
                        zombie.m_7998_(zombieChicken, true);
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Turns a baby ZombifiedPiglin (m_6162_() and m_20159_() both true) whose m_20202_() is a
     * Chicken into a ZombiePig ridden by a new baby ZombifiedPiglin. The original piglin's join is
     * cancelled, and its chicken is discarded if isAddedToWorld() reports it.
     */
    private static void handleZombifiedPiglinJockey(ZombifiedPiglin zombifiedPiglin, EntityJoinLevelEvent event) {
        // Check if we already created this pig jockey (avoid recursion)
        if (zombifiedPiglin.getPersistentData().m_128471_("IsZombiePigRider")) {
            return;
        }

        // Check if this is a baby zombified piglin riding a chicken (pig jockey)
        if (zombifiedPiglin.m_6162_() && zombifiedPiglin.m_20159_()) {
            Entity vehicle = zombifiedPiglin.m_20202_();
            if (vehicle instanceof Chicken chicken) {
                // Cancel the original spawns immediately
                event.setCanceled(true);
                
                // Create Zombie Pig at the zombified piglin's position
                ZombiePig zombiePig = new ZombiePig(EntityInit.ZOMBIE_PIG.get(), event.getLevel(), false);
                // The ZombiePig and the new rider both copy from the original piglin with
                // m_20359_, so the pair starts from the same source state.
                zombiePig.m_20359_(zombifiedPiglin);
                event.getLevel().m_7967_(zombiePig);
                
                // Create a new baby zombified piglin to be the rider
                ZombifiedPiglin newPiglin = EntityType.f_20531_.m_20615_(event.getLevel());
                // If the new piglin can't be created, the ZombiePig stays in the level without a
                // rider and the event remains cancelled.
                if (newPiglin != null) {
                    newPiglin.m_6863_(true);
                    newPiglin.m_20359_(zombifiedPiglin);
                    // The flag is set before m_7967_, so if this piglin's own join event reaches
                    // the handler, it returns at the first check instead of being converted again.
                    newPiglin.getPersistentData().m_128379_("IsZombiePigRider", true);
                    event.getLevel().m_7967_(newPiglin);
                    newPiglin.m_20329_(zombiePig);
                }
                
                // Remove the original chicken with the passenger
                if (chicken.isAddedToWorld()) {
                    chicken.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
        }
    }

    /**
     * Replaces a Witch with probability BABY_SPAWN_CHANCE by a BabyWitch plus a WitherCat placed
     * near the original. On a failed roll nothing changes and the event is left alone.
     */
    private static void handleWitchSpawn(Witch witch, EntityJoinLevelEvent event) {
        // Check if this is a vanilla witch (not a BabyWitch)
        if (witch.m_6095_() == EntityInit.BABY_WITCH.get()) {
            return; // Already a baby witch
        }

        // Check spawn chance
        double chance = BabyMobsConfig.BABY_SPAWN_CHANCE.get();
        // This draw and the two for the cat's offsets are taken in turn from the same m_213780_()
        // source.
        if (event.getLevel().m_213780_().m_188500_() < chance) {
            // Convert Witch to BabyWitch
            BabyWitch babyWitch = EntityInit.BABY_WITCH.get().m_20615_(event.getLevel());
            if (babyWitch != null) {
                babyWitch.m_20359_(witch);
                // Only MAIN_HAND is carried over, and only when that stack's m_41619_() is false;
                // no armour slots are copied here, unlike in copyEquipment.
                if (!witch.m_21205_().m_41619_()) {
                    babyWitch.m_21008_(InteractionHand.MAIN_HAND, witch.m_21205_());
                }
                event.getLevel().m_7967_(babyWitch);

                // Spawn a Wither Cat beside the baby witch
                WitherCat witherCat = EntityInit.WITHER_CAT.get().m_20615_(event.getLevel());
                if (witherCat != null) {
                    // Spawn cat near witch with slight offset
                    double xOffset = (event.getLevel().m_213780_().m_188500_() - 0.5) * 2.0;
                    double zOffset = (event.getLevel().m_213780_().m_188500_() - 0.5) * 2.0;
                    // Each offset is (draw - 0.5) * 2.0; a draw of 0.25 gives -0.5. Positions come
                    // from the original witch, not from babyWitch, and Y is kept.
                    witherCat.m_6034_(witch.m_20185_() + xOffset, witch.m_20186_(), witch.m_20189_() + zOffset);
                    
                    event.getLevel().m_7967_(witherCat);
                }

                // Cancels once a BabyWitch exists; a null WitherCat does not stop the swap.
                event.setCanceled(true);
            }
        }
    }


    /**
     * Puts original.m_21205_() into the hand that original.m_7655_() returns, then copies HEAD,
     * CHEST, LEGS and FEET slot by slot; no other slot is copied.
     */
    private static void copyEquipment(Mob original, Mob replacement) {
        replacement.m_21008_(original.m_7655_(), original.m_21205_());
        replacement.m_8061_(EquipmentSlot.HEAD, original.m_6844_(EquipmentSlot.HEAD));
        replacement.m_8061_(EquipmentSlot.CHEST, original.m_6844_(EquipmentSlot.CHEST));
        replacement.m_8061_(EquipmentSlot.LEGS, original.m_6844_(EquipmentSlot.LEGS));
        replacement.m_8061_(EquipmentSlot.FEET, original.m_6844_(EquipmentSlot.FEET));
    }

}
