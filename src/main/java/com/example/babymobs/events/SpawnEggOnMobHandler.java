/*
 * Lets a player use a spawn egg on a mob of the egg's own entity type to produce the mapped baby
 * type instead of a copy. BABY_MAP is filled once in the static block and is only read by
 * onEntityInteract. That handler runs at HIGH priority and cancels the event only when a baby type
 * is found, so unmapped types and mismatched eggs fall through to normal handling. The baby is
 * placed near the target, takes its rotation, is initialised through m_6518_ with
 * MobSpawnType.SPAWN_EGG and is then added to the level.
 */
package com.example.babymobs.events;

import com.example.babymobs.core.EntityInit;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "babymobs")
public class SpawnEggOnMobHandler {

    /**
     * Keyed by vanilla type.
     */
    private static final Map<EntityType<?>, RegistryObject<? extends EntityType<?>>> BABY_MAP = new HashMap<>();

    static {
        // Keys are vanilla EntityType constants; values stay RegistryObjects and are only resolved
        // with get() during an interaction, so this block stores references and creates no types.
        BABY_MAP.put(EntityType.f_20524_, EntityInit.BABY_SKELETON);
        BABY_MAP.put(EntityType.f_20481_, EntityInit.BABY_STRAY);
        BABY_MAP.put(EntityType.f_20497_, EntityInit.BABY_WITHER_SKELETON);
        BABY_MAP.put(EntityType.f_20558_, EntityInit.BABY_CREEPER);
        BABY_MAP.put(EntityType.f_20566_, EntityInit.BABY_ENDERMAN);
        BABY_MAP.put(EntityType.f_20479_, EntityInit.BABY_SPIDER);
        BABY_MAP.put(EntityType.f_20554_, EntityInit.BABY_CAVE_SPIDER);
        BABY_MAP.put(EntityType.f_20551_, EntityInit.BABY_BLAZE);
        BABY_MAP.put(EntityType.f_20453_, EntityInit.BABY_GHAST);
        BABY_MAP.put(EntityType.f_20509_, EntityInit.BABY_PHANTOM);
        BABY_MAP.put(EntityType.f_20495_, EntityInit.BABY_WITCH);
        BABY_MAP.put(EntityType.f_20513_, EntityInit.BABY_PILLAGER);
        BABY_MAP.put(EntityType.f_20493_, EntityInit.BABY_VINDICATOR);
        BABY_MAP.put(EntityType.f_20521_, EntityInit.BABY_SHULKER);
        BABY_MAP.put(EntityType.f_217015_, EntityInit.BABY_WARDEN);
        BABY_MAP.put(EntityType.f_20455_, EntityInit.BABY_GUARDIAN);
        BABY_MAP.put(EntityType.f_20512_, EntityInit.BABY_PIGLIN_BRUTE);
        BABY_MAP.put(EntityType.f_20568_, EntityInit.BABY_EVOKER);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        ItemStack itemStack = event.getEntity().m_21120_(event.getHand());
        Entity target = event.getTarget();

        if (itemStack.m_41720_() instanceof SpawnEggItem spawnEgg) {
            EntityType<?> eggType = spawnEgg.m_43228_(itemStack.m_41783_());
            // The target must be a Mob of exactly the egg's type; a different mob, or a non-Mob
            // entity, leaves the interaction untouched.
            if (target.m_6095_() == eggType && target instanceof Mob) {
                RegistryObject<? extends EntityType<?>> babyTypeRO = BABY_MAP.get(eggType);
                // A missing map entry or a RegistryObject yielding null leaves babyType null, and
                // the event is then not cancelled.
                EntityType<?> babyType = babyTypeRO != null ? babyTypeRO.get() : null;
                if (babyType != null) {
                    // Cancelled before the baby is created, so if m_20615_ returns null the
                    // interaction is still consumed, but no baby appears and no egg is used.
                    event.setCanceled(true);

                    Mob babyMob = (Mob) babyType.m_20615_(event.getLevel());
                    if (babyMob != null) {
                        // 添加随机偏移量
                        double offsetX = (event.getLevel().m_213780_().m_188500_() - 0.5) * 1.5;
                        double offsetZ = (event.getLevel().m_213780_().m_188500_() - 0.5) * 1.5;

                        // Each axis uses its own draw from m_213780_(). For draws in [0, 1) the
                        // offset lies in [-0.75, 0.75): a draw of 0.9 gives (0.9 - 0.5) * 1.5 =
                        // 0.6. Y is the target's own.
                        babyMob.m_6034_(target.m_20185_() + offsetX, target.m_20186_(), target.m_20189_() + offsetZ);
                        babyMob.m_146922_(target.m_146908_());

                        // The cast needs a ServerLevel; the only check before it is the m_5776_()
                        // test at the top of the method.
                        ServerLevel serverLevel = (ServerLevel) event.getLevel();
                        // Read after m_6034_ has moved the baby, so the lookup uses its new
                        // coordinates rather than its starting ones.
                        DifficultyInstance difficulty = serverLevel.m_6436_(babyMob.m_20183_());
                        babyMob.m_6518_(serverLevel, difficulty, MobSpawnType.SPAWN_EGG, null, null);

                        event.getLevel().m_7967_(babyMob);

                        // Takes one egg from the same held stack read at the start, except when
                        // the player's m_150110_().f_35937_ is set.
                        if (!event.getEntity().m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                    }
                }
            }
        }
    }
}
