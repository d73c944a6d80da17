/*
 * Drives the mod end to end through StandInServer: each test writes a TOML file, reloads the mod
 * from it, lands a player or mob and checks the damage or particles that come back. All tests
 * share one started container, the static entities and the mod's static config fields, so each
 * test writes its own config first.
 */
package fox.mods.forgiving_fall_damage;

import static net.neoforged.fml.StandInServer.land;
import static org.junit.Assert.*;

import fox.mods.forgiving_fall_damage.config.ModConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.StandInServer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class ForgivingFallDamageTest {
    static final Player PLAYER = new Player();
    static final LivingEntity MOB = new LivingEntity();
    static final Path FOLDER = Path.of("target/serverconfig");
    static ModContainer container;
    /**
     * Read right after start, before any test reloads the config.
     */
    static int modeAtStart;

    @BeforeClass
    public static void start() throws Exception {
        write("mode = 2");
        container = StandInServer.start(FOLDER);
        modeAtStart = ModConfig.mode;
    }

    static void write(String toml) throws Exception {
        // Must match the file name the mod registers, since loadConfigs resolves that name against
        // FOLDER.
        Files.writeString(Files.createDirectories(FOLDER.resolve("Forgiving Fall Damage")).resolve("config.toml"), toml);
    }

    /**
     * Replaces the whole file, so keys left out fall back to their defaults; this is why
     * forgivingHeight = 6 is repeated when saveEntities is added.
     */
    static void load(String toml) throws Exception {
        write(toml);
        container.loadConfigs(FOLDER);
    }

    @Test
    public void startLoadsTheConfig() {
        assertEquals(2, modeAtStart);
    }

    @Test
    public void reloadTakesChangesButNotOtherSpecs() throws Exception {
        load("mode = 3\nsaveEntities = true");
        // 3 is out of range, so the test expects the value 1 instead.
        assertEquals(1, ModConfig.mode);
        assertTrue(ModConfig.saveEntities);
        // A missing file resets the spec to defaults, but the event names another config, so
        // saveEntities must stay true.
        ModConfig.SPEC.load(FOLDER.resolve("none"));
        container.getEventBus().post(new ModConfigEvent(new net.neoforged.fml.config.ModConfig(null, "other.toml")));
        assertTrue(ModConfig.saveEntities);
    }

    @Test
    public void modeOneForgivesFallsUpToTheHeight() throws Exception {
        load("forgivingHeight = 6");
        // 6 blocks give ceil(6 - 3) = 3 damage; 6.5 gives ceil(3.5) = 4, past the height.
        assertEquals(0, land(PLAYER, 6), 0);
        assertEquals(4, land(PLAYER, 6.5f), 0);
        assertEquals(3, land(MOB, 6), 0);
        load("forgivingHeight = 6\nsaveEntities = true");
        assertEquals(0, land(MOB, 6), 0);
    }

    @Test
    public void modeTwoZeroesFallDamageUpToTheAmount() throws Exception {
        load("mode = 2\nforgivingDamage = 3");
        assertEquals(0, land(PLAYER, 6), 0);
        assertEquals(4, land(PLAYER, 7), 0);
        assertEquals(3, land(MOB, 6), 0);
        load("mode = 2\nforgivingDamage = 3\nsaveEntities = true");
        assertEquals(0, land(MOB, 6), 0);
        // Lava damage of 2 is within the amount yet stays, so only fall damage is zeroed.
        assertEquals(2, NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(PLAYER, new DamageSource("lava"), 2)).getNewDamage(), 0);
    }

    @Test
    public void forgivenFallsSendACloudRingAtTheFeet() throws Exception {
        for (String config : new String[] {"spawnParticles = true", "mode = 2\nspawnParticles = true", ""}) {
            load(config);
            ServerLevel level = new ServerLevel();
            Player player = new Player();
            player.level = level;
            player.x = 2;
            player.y = 64;
            land(player, 5);
            assertEquals(config.isEmpty() ? 0 : 30, level.particles.size());
            for (ServerLevel.Particle particle : level.particles) {
                assertSame(ParticleTypes.CLOUD, particle.type());
                // Each cloud sits 1 block horizontally from the feet at (2, 64, 0); z is 0 by
                // default.
                assertEquals(1, Math.hypot(particle.x() - 2, particle.z()), 1e-9);
                assertEquals(64, particle.y(), 0);
            }
        }
    }
}
