// Stands in for Minecraft.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }

    public BlockPos m_121945_(Direction dir) { return new BlockPos(x + dir.dx, y, z + dir.dz); }

    /**
     * Prints x y z separated by spaces, where Minecraft's BlockPos prints BlockPos{x=…, y=…, z=…}.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
