// Stands in for Minecraft's blocks: those the mod names, air and stone.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Minecraft has no such map and keeps blocks in its registry; here each Block constructor
     * fills it.
     */
    public static final java.util.Map<String, Block> BY_NAME = new java.util.HashMap<>();
    public static final Block AIR = new Block("air");
    public static final Block f_50260_ = new Block("dragon_egg");
    public static final Block f_50312_ = new Block("wither_skeleton_skull");
    public static final Block f_50313_ = new Block("wither_skeleton_wall_skull");
    public static final Block f_50135_ = new Block("soul_sand");
    public static final Block f_50136_ = new Block("soul_soil");
    public static final Block STONE = new Block("stone");
}
