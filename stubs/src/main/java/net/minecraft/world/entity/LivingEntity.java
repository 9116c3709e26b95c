// Stands in for Minecraft's living entity: equipment slots and hands.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public boolean m_6162_() { return false; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    // The hands are the first two slots
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(EquipmentSlot.values()[hand.ordinal()]); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    // The hand of the item in use; nothing is used here, so the main hand.
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(EquipmentSlot.values()[hand.ordinal()], stack); }
}
