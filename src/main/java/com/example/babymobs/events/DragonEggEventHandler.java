/*
 * Ties a BabyEnderDragon to the position of a block. When an entity places a block whose block is
 * Blocks.f_50260_, onBlockPlace spawns one BabyEnderDragon for that position. When such a block is
 * broken, onBlockBreak removes, with m_146870_(), every BabyEnderDragon in the nearby box whose
 * getEggPos() equals the position. Both handlers pass the same gates in the same order: the
 * BABY_ENDER_DRAGON_ENABLED config value, the block check, a Level instance check and an early
 * return when m_5776_() is true. getEggPos() is the only link between a dragon and its block, so
 * both lookups compare positions with equals.
 */
package com.example.babymobs.events;

import com.example.babymobs.config.BabyMobsConfig;
import com.example.babymobs.entity.BabyEnderDragon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 龙蛋放置/销毁处理器
 */
@Mod.EventBusSubscriber(modid = "babymobs")
public class DragonEggEventHandler {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!BabyMobsConfig.BABY_ENDER_DRAGON_ENABLED.get()) {
            return;
        }

        if (event.getPlacedBlock().m_60734_() != Blocks.f_50260_) {
            return;
        }

        if (!(event.getLevel() instanceof Level level)) {
            return;
        }

        if (level.m_5776_()) {
            return;
        }

        BlockPos pos = event.getPos();

        // 检查是否已存在召唤
        boolean dragonExists = level.m_45976_(
                BabyEnderDragon.class,
                new AABB(pos).m_82400_(10)
        ).stream().anyMatch(dragon -> dragon.getEggPos().equals(pos));

        // A dragon is created only when none of the BabyEnderDragons returned for the box around
        // pos already has getEggPos() equal to pos. Placing at the same position again, while the
        // first dragon is still in that box, therefore adds no second one.
        if (!dragonExists) {
            BabyEnderDragon babyDragon = new BabyEnderDragon(level, pos);
            // Centres the dragon on the block and one unit up: a block at (10, 64, -3) gives
            // (10.5, 65, -2.5).
            babyDragon.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
            level.m_7967_(babyDragon);
            spawnSpawnParticles(level, pos);
        }
    }

    /**
     * Only dragons whose getEggPos() equals the broken position are removed; dragons tied to other
     * positions inside the same box are kept.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!BabyMobsConfig.BABY_ENDER_DRAGON_ENABLED.get()) {
            return;
        }

        if (event.getState().m_60734_() != Blocks.f_50260_) {
            return;
        }

        if (!(event.getLevel() instanceof Level level)) {
            return;
        }

        if (level.m_5776_()) {
            return;
        }

        BlockPos pos = event.getPos();

        // 清除相关召唤
        level.m_45976_(
                BabyEnderDragon.class,
                new AABB(pos).m_82400_(10)
        ).stream().filter(dragon -> dragon.getEggPos().equals(pos)).forEach(dragon -> {
            dragon.m_146870_();
        });

        // Runs even when no dragon matched, so breaking any qualifying block shows the effect.
        spawnBreakParticles(level, pos);
    }

    /**
     * Sends particles only when the level is a ServerLevel, at the same point the dragon was
     * placed; for any other Level it does nothing.
     */
    private static void spawnSpawnParticles(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123760_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5,
                    20, 0.5, 0.5, 0.5, 0.3
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123799_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5,
                    10, 1, 1, 1, 0
            );
        }
    }

    /**
     * Centred on the block itself (y + 0.5) rather than above it, and likewise does nothing unless
     * the level is a ServerLevel.
     */
    private static void spawnBreakParticles(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123762_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    15, 0.5, 0.5, 0.5, 0.02
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    5, 0.5, 0.5, 0.5, 0.02
            );
        }
    }
}
