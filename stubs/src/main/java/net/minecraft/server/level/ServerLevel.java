// Stands in for Minecraft's server level: particles are printed as one line.
package net.minecraft.server.level;

import java.io.PrintStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel(PrintStream out) { super(out); }

    /**
     * Returns the count; the game returns how many players received the particles.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        out.println("particles " + particle.name() + " x" + count + " at " + x + " " + y + " " + z);
        return count;
    }

    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
}
