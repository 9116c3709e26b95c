// Stands in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * In Minecraft, Chicken extends Animal rather than Mob directly.
 */
public class Chicken extends Mob {

    public Chicken(EntityType<?> type, Level level) { super(type, level); }
}
