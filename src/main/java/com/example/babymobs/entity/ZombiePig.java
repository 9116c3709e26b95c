package com.example.babymobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ZombiePig extends Mob {

    public ZombiePig(EntityType<? extends ZombiePig> type, Level level) {
        super(type, level);
    }

    // The handlers pass false and seat the rider themselves
    public ZombiePig(EntityType<? extends ZombiePig> type, Level level, boolean withRider) {
        this(type, level);
    }
}
