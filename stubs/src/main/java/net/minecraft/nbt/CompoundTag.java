// Stands in for Minecraft's compound tag: the boolean entries the mod keeps.
package net.minecraft.nbt;

public class CompoundTag {
    private final java.util.Map<String, Boolean> values = new java.util.HashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public boolean m_128471_(String key) { return values.getOrDefault(key, false); }
}
