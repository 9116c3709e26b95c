// Stands in for Forge.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    /**
     * Starts empty, unlike Forge's, which holds the game's entity types.
     */
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
}
