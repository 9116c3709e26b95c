// Stands in for Minecraft's wither: it keeps its invulnerable ticks.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
    private int invulnerableTicks;

    public WitherBoss(EntityType<?> type, Level level) { super(type, level); }

    public void m_31510_(int ticks) { invulnerableTicks = ticks; }

    public int getInvulnerableTicks() { return invulnerableTicks; }
}
