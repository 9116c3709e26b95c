// Stands in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * In Minecraft, Witch extends Raider rather than Mob directly.
 */
public class Witch extends Mob {

    public Witch(EntityType<?> type, Level level) { super(type, level); }
}
