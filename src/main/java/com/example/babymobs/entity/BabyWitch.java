/*
 * A Witch subclass that adds nothing; it backs the babymobs:baby_witch type.
 */
package com.example.babymobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;

public class BabyWitch extends Witch {

    public BabyWitch(EntityType<? extends BabyWitch> type, Level level) {
        super(type, level);
    }
}
