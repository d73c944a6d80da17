// Stand-in for Minecraft's ServerLevel: it keeps each particle that it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;

public class ServerLevel extends net.minecraft.world.level.Level {
    public record Particle(ParticleOptions type, double x, double y, double z) {}

    public final List<Particle> particles = new ArrayList<>();

    /**
     * Stores calls; Minecraft's sends count, offsets and speed to players.
     */
    public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z));
    }
}
