/*
 * A plain Mob subclass that adds nothing; it backs the babymobs:wither_cat type.
 */
package com.example.babymobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherCat extends Mob {

    public WitherCat(EntityType<? extends WitherCat> type, Level level) {
        super(type, level);
    }
}
