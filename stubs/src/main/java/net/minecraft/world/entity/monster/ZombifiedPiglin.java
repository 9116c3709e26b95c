// Stands in for Minecraft's zombified piglin, a zombie as in the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie {

    public ZombifiedPiglin(EntityType<?> type, Level level) { super(type, level); }
}
