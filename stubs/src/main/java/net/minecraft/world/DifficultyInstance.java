// Stands in for Minecraft's local difficulty; the stand-in rolls nothing on it.
package net.minecraft.world;

public class DifficultyInstance {
}
