// Stands in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12563_ = new SoundEvent("wither_spawn");
}
