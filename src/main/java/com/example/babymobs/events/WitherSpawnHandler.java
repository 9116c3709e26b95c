/*
 * Builds a BabyWither when an entity places Blocks.f_50313_ or f_50312_ on a position whose
 * pos.m_7495_() block is f_50135_ or f_50136_. That lower block must have neither of those two
 * blocks on any of its four horizontal sides. Gates run in order: Level instance, m_5776_(), then
 * the BABY_WITHER_CONSTRUCTION_ENABLED config value. isIsolatedSoulBlock asks isSoulBlock about
 * each neighbour; on success spawnBabyWither adds the entity, sound and particles before both
 * blocks are cleared.
 */
package com.example.babymobs.events;

import com.example.babymobs.config.BabyMobsConfig;
import com.example.babymobs.core.EntityInit;
import com.example.babymobs.entity.BabyWither;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 凋灵生成处理器 - 监听灵魂沙/灵魂土上放置凋灵骷髅头
 */
@Mod.EventBusSubscriber(modid = "babymobs")
public class WitherSpawnHandler {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof Level level)) {
            return;
        }

        if (level.m_5776_()) {
            return;
        }

        // 检查配置是否启用
        if (!BabyMobsConfig.BABY_WITHER_CONSTRUCTION_ENABLED.get()) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState blockState = event.getPlacedBlock();

        // 只检查凋灵骷髅头
        if (!(blockState.m_60713_(Blocks.f_50313_) || blockState.m_60713_(Blocks.f_50312_))) {
            return;
        }

        // 获取下方方块
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);

        // 检查是否满足生成条件：下面是灵魂沙/灵魂土，且四周没有其他灵魂沙/灵魂土
        if ((belowState.m_60713_(Blocks.f_50135_) || belowState.m_60713_(Blocks.f_50136_))) {
            // Only the four sides of the lower block are tested. Diagonals, the blocks above and
            // below it and the neighbours of the placed block are not, so a qualifying block
            // touching others only diagonally still counts as isolated.
            if (isIsolatedSoulBlock(level, belowPos)) {
                // The entity is spawned before the two blocks are cleared, and both m_7471_ calls
                // pass false.
                spawnBabyWither(level, belowPos);
                // 移除方块
                level.m_7471_(pos, false);
                level.m_7471_(belowPos, false);
            }
        }
    }

    /**
     * 检查灵魂方块是否被隔离（即水平相邻四格没有其他灵魂沙或灵魂土）
     */
    private static boolean isIsolatedSoulBlock(Level level, BlockPos soulPos) {
        // 检查四周四个方向
        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            // Returns false at the first matching neighbour and true only when all four fail
            // isSoulBlock.
            BlockPos checkPos = soulPos.m_121945_(dir);
            if (isSoulBlock(level, checkPos)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查位置是否为灵魂沙或灵魂土
     */
    private static boolean isSoulBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_);
    }

    /**
     * 生成幼体凋零
     */
    private static void spawnBabyWither(Level level, BlockPos spawnPos) {
        BabyWither babyWither = EntityInit.BABY_WITHER.get().m_20615_(level);
        if (babyWither == null) {
            return;
        }

        // Centres the wither on the lower block, one unit up: a lower block at (4, 70, 8) gives
        // (4.5, 71, 8.5).
        babyWither.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 0.5);

        // 设置初始无敌时间
        babyWither.m_31510_(100);

        level.m_7967_(babyWither);

        // 播放声音和粒子效果
        babyWither.m_5496_(SoundEvents.f_12563_, 1.0F, 1.5F);

        // Particles need a ServerLevel; the sound call above runs in any level.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123762_,
                    spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 0.5,
                    20, 0.5, 0.5, 0.5, 0.02
            );
        }
    }
}
