package fox.mods.forgiving_fall_damage.event;

import fox.mods.forgiving_fall_damage.config.ModConfig;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber
public class EntityEvent {

    @SubscribeEvent
    public static void entityFalls(LivingFallEvent event){
        // If not in right mode
        if(ModConfig.mode != 1) return;

        LivingEntity entity = event.getEntity();
        // The check below is inclusive. With the default of 12.0, a fall of exactly 12.0 is still
        // forgiven.
        double distance = event.getDistance();

        // If not a player
        if(!ModConfig.saveEntities && !(entity instanceof Player)) return;

        // If to far
        if(distance > ModConfig.forgivingHeight) return;

        // Cancel event
        event.setCanceled(true);

        if(ModConfig.spawnParticles) {
            // Particles
            spawnFootCircleParticles(entity, entity.level(), ParticleTypes.CLOUD, 30, 1); // Cloud particles
        }
    }

    @SubscribeEvent
    public static void entityDamaged(LivingDamageEvent.Pre event) {
        // If event it not fall damage related
        if(!event.getSource().is(DamageTypes.FALL)) return;
        // If not in right mode
        if(ModConfig.mode != 2) return;

        LivingEntity entity = event.getEntity();
        // This is the damage after any earlier changes to this event. With the default of 8.0, a
        // hit of exactly 8.0 is still zeroed.
        double damage = event.getNewDamage();

        // If not a player
        if(!ModConfig.saveEntities && !(entity instanceof Player)) return;

        // If too much damage
        if(damage > ModConfig.forgivingDamage) return;

        // Cancel dmg
        event.setNewDamage(0);

        if(ModConfig.spawnParticles) {
            // Particles
            spawnFootCircleParticles(entity, entity.level(), ParticleTypes.CLOUD, 30, 1); // Cloud particles
        }
    }

    private static void spawnFootCircleParticles(Entity entity, Level level, ParticleOptions particleType, int particleCount, double radius) {

        // Particles are sent only from the server level, and a client-side level spawns none.
        // Count 1 with zero spread and speed places each particle exactly on its point.
        if (level instanceof ServerLevel serverLevel) {
            double entityX = entity.getX();
            double entityY = entity.getY(); // Set particles at the entity's y position (feet level)
            double entityZ = entity.getZ();

            for (int i = 0; i < particleCount; i++) {
                // With 30 particles, each one sits 12 degrees from the next on a circle of radius
                // 1 block around the feet.
                double angle = 2 * Math.PI * i / particleCount; // Distribute particles in a circle
                double x = entityX + radius * Math.cos(angle);
                double z = entityZ + radius * Math.sin(angle);

                serverLevel.sendParticles(particleType, x, entityY, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }
}
