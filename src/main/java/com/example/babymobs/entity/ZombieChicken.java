package com.example.babymobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

/**
 * The mount of a baby zombie; a chicken, so a piglin riding one is still a chicken jockey.
 */
public class ZombieChicken extends Chicken {

    public ZombieChicken(EntityType<? extends ZombieChicken> type, Level level) {
        super(type, level);
    }

    // The handlers pass false and seat the rider themselves
    public ZombieChicken(EntityType<? extends ZombieChicken> type, Level level, boolean withRider) {
        this(type, level);
    }
}
