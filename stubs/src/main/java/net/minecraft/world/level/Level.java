// Stands in for Minecraft's level: it holds blocks and entities; there is no client side.
package net.minecraft.world.level;

import java.io.PrintStream;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final PrintStream out;
    private final RandomSource random = new RandomSource();

    public Level(PrintStream out) { this.out = out; }

    /**
     * Always false in this stub, while Minecraft reports whether the level runs on the client.
     */
    public boolean m_5776_() { return false; }

    public <T extends Entity> List<T> m_45976_(Class<T> entityClass, AABB box) {
        // Tests only the entity's position point, bounds included, while Minecraft tests whether
        // the entity's bounding box overlaps the box.
        return entities.stream().filter(entityClass::isInstance).map(entityClass::cast)
                .filter(e -> box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).toList();
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) {
            return false;
        }
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.state); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }

    public RandomSource m_213780_() { return random; }
}
