// Stands in for Minecraft's item stack; the stand-in's stacks carry no tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; }

    public CompoundTag m_41783_() { return null; }

    public void m_41774_(int amount) { count -= amount; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public int getCount() { return count; }
}
