/*
 * Declares the server config entries that control fall damage forgiveness and copies their current
 * values into public static fields for other code to read. Each builder field chains its
 * definition onto the shared builder in declaration order, and SPEC is built from it afterwards.
 * On a config event for this spec, the handlers refresh every cached field.
 */
package fox.mods.forgiving_fall_damage.config;

import fox.mods.forgiving_fall_damage.ForgivingFallDamage;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = ForgivingFallDamage.MODID, bus = EventBusSubscriber.Bus.MOD)
public class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Mode 1 forgives by fall height and mode 2 by damage amount; the spec keeps the value within
     * 1 to 2.
     */
    private static final ModConfigSpec.IntValue MODE = BUILDER
            .comment("Selected mode to handle fall damage canceling. 1 is to forgive fall damage if under a certain height, 2 is to forgive fall damage is under a certain amount of damage.")
            .defineInRange("mode", 1, 1, 2);

    private static final ModConfigSpec.DoubleValue FORGIVING_HEIGHT = BUILDER
            .comment("Maximum height at which fall damage is canceled.")
            .defineInRange("forgivingHeight", 12.0, 1.0, 312.0);

    /**
     * The upper bound is Double.MAX_VALUE, so in practice only the 0.1 minimum limits this value.
     */
    private static final ModConfigSpec.DoubleValue FORGIVING_DAMAGE = BUILDER
            .comment("Maximum amount of fall damage that is allowed to be canceled.")
            .defineInRange("forgivingDamage", 8.0, 0.1, Double.MAX_VALUE);

    private static final ModConfigSpec.BooleanValue SAVE_ENTITIES = BUILDER
            .comment("If the fall damage cancellation should be applied to entities as well or just players.")
            .define("saveEntities", false);

    private static final ModConfigSpec.BooleanValue SPAWN_PARTICLES = BUILDER
            .comment("If particles should be spawned when fall damage is cancelled.")
            .define("spawnParticles", false);

    /**
     * Built after every define call so that the spec contains all five entries above.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    // Cached values for easy access
    public static int mode;
    public static double forgivingHeight;
    public static double forgivingDamage;
    public static boolean saveEntities;
    public static boolean spawnParticles;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Config events from other configs also reach this listener, so the spec comparison skips
        // them.
        if (event.getConfig().getSpec() != SPEC) return;

        mode = MODE.get();
        forgivingHeight = FORGIVING_HEIGHT.get();
        forgivingDamage = FORGIVING_DAMAGE.get();
        saveEntities = SAVE_ENTITIES.get();
        spawnParticles = SPAWN_PARTICLES.get();
    }

    /**
     * Performs the same refresh as onLoad, so both handlers leave the cached fields matching the
     * spec.
     */
    @SubscribeEvent
    static void onReload(final ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) return;

        mode = MODE.get();
        forgivingHeight = FORGIVING_HEIGHT.get();
        forgivingDamage = FORGIVING_DAMAGE.get();
        saveEntities = SAVE_ENTITIES.get();
        spawnParticles = SPAWN_PARTICLES.get();
    }
}
