/*
 * A WitherBoss subclass that adds nothing; it backs the babymobs:baby_wither type.
 */
package com.example.babymobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.Level;

public class BabyWither extends WitherBoss {

    public BabyWither(EntityType<? extends BabyWither> type, Level level) {
        super(type, level);
    }
}
