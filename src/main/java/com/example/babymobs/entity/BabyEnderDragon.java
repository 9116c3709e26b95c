package com.example.babymobs.entity;

import com.example.babymobs.core.EntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * A baby ender dragon bound to the dragon egg it hatched from.
 */
public class BabyEnderDragon extends Mob {

    // One made without an egg, such as a summoned one, is bound to the origin
    private BlockPos eggPos = new BlockPos(0, 0, 0);

    public BabyEnderDragon(EntityType<? extends BabyEnderDragon> type, Level level) {
        super(type, level);
    }

    public BabyEnderDragon(Level level, BlockPos eggPos) {
        this(EntityInit.BABY_ENDER_DRAGON.get(), level);
        this.eggPos = eggPos;
    }

    public BlockPos getEggPos() {
        return eggPos;
    }
}
