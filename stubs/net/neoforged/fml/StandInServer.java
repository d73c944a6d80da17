// Stand-in for the host (FML's loader and the game): starts the mod and lands entities.
package net.neoforged.fml;

import fox.mods.forgiving_fall_damage.ForgivingFallDamage;
import fox.mods.forgiving_fall_damage.config.ModConfig;
import fox.mods.forgiving_fall_damage.event.EntityEvent;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class StandInServer {
    // Returns the container: its loadConfigs reloads.
    public static ModContainer start(Path serverConfigFolder) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modBus);
        new ForgivingFallDamage(modBus, container);
        // Registers just these two classes, choosing each bus from its annotation; FML instead
        // scans the mod for every annotated subscriber.
        for (Class<?> subscriber : List.of(ModConfig.class, EntityEvent.class)) {
            boolean mod = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
            (mod ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        container.loadConfigs(serverConfigFolder);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return container;
    }

    public static float land(LivingEntity entity, float distance) {
        // Uses the game's default 3-block safe distance, but no effect, attribute or event
        // multiplier changes it.
        float damage = (float) Math.ceil(distance - 3);
        if (NeoForge.EVENT_BUS.post(new LivingFallEvent(entity, distance)).isCanceled() || damage <= 0) return 0;
        return NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(entity, new DamageSource(DamageTypes.FALL), damage)).getNewDamage();
    }

    public static void main(String[] args) {
        start(Path.of("serverconfig"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            LivingEntity entity = args[i].equals("player") ? new Player() : new LivingEntity();
            ServerLevel level = new ServerLevel();
            entity.level = level;
            float distance = Float.parseFloat(args[i + 1]);
            System.out.println(args[i] + " fell " + distance + " blocks: " + land(entity, distance) + " damage, " + level.particles.size() + " particles");
        }
    }
}
