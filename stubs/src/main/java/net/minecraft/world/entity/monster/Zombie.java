// Stands in for Minecraft's zombie, which can be a baby.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    private boolean baby;

    public Zombie(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public boolean m_6162_() { return baby; }

    @Override
    public void m_6863_(boolean baby) { this.baby = baby; }
}
