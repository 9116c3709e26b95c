// Stands in for Minecraft's mob; there are no AI, attributes or loot to set up.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    public Mob(EntityType<?> type, Level level) { super(type, level); }

    public Object m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, Object groupData, CompoundTag tag) {
        return groupData;
    }

    // Only mobs that grow up keep it; see Zombie.
    public void m_6863_(boolean baby) {}
}
