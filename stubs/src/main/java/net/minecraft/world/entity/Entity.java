// Stands in for Minecraft's entity: position, facing, riding, removal and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId = 1;
    public final int id = nextId++;
    public final Level level;
    private final EntityType<?> type;
    private final List<Entity> passengers = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot;
    private Entity vehicle;
    private boolean addedToWorld;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> m_6095_() { return type; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_20359_(Entity other) { m_6034_(other.x, other.y, other.z); yRot = other.yRot; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public float m_146908_() { return yRot; }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    // Leaves the level; the riders get off, and so does the entity.
    public void m_142687_(RemovalReason reason) {
        level.entities.remove(this);
        addedToWorld = false;
        stopRiding();
        m_20197_().forEach(Entity::stopRiding);
    }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    public boolean m_20159_() { return vehicle != null; }

    public Entity m_20202_() { return vehicle; }

    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    // Nothing refuses a rider here, so force changes nothing.
    public boolean m_7998_(Entity vehicle, boolean force) {
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /**
     * Posts no mount event here, unlike Forge, where a cancelled dismount leaves the rider seated.
     */
    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.out.println("sound " + sound.name() + " at " + x + " " + y + " " + z);
    }

    /**
     * Kept only in memory here, whereas Forge saves this tag with the entity's data.
     */
    public CompoundTag getPersistentData() { return persistentData; }

    public boolean isAddedToWorld() { return addedToWorld; }

    public void onAddedToWorld() { addedToWorld = true; }

    public enum RemovalReason { DISCARDED }
}
