// Stands in for Minecraft's spawn egg; no stack carries a tag that overrides its type.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type) { this.type = type; }

    public EntityType<?> m_43228_(CompoundTag tag) { return type; }
}
