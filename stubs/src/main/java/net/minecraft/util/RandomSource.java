// Stands in for Minecraft.
package net.minecraft.util;

public class RandomSource {
    private final java.util.Random random = new java.util.Random();

    public double m_188500_() { return random.nextDouble(); }
}
