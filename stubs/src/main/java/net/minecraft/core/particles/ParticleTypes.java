// Stands in for Minecraft's particle types, named by their SRG fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123760_ = new ParticleOptions("f_123760_");
    public static final ParticleOptions f_123799_ = new ParticleOptions("f_123799_");
    public static final ParticleOptions f_123762_ = new ParticleOptions("f_123762_");
    public static final ParticleOptions f_123755_ = new ParticleOptions("f_123755_");
}
