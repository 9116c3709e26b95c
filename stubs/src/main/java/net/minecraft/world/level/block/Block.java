// Stands in for Minecraft's block, with its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final BlockState state = new BlockState(this);

    public Block(String name) {
        this.name = name;
        Blocks.BY_NAME.put(name, this);
    }
}
