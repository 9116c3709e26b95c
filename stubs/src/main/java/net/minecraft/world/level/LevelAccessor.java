// Stands in for Minecraft's level accessor, which Level implements.
package net.minecraft.world.level;

public interface LevelAccessor {
}
