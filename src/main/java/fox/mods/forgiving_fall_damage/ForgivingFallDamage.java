package fox.mods.forgiving_fall_damage;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(value = ForgivingFallDamage.MODID)
public class ForgivingFallDamage {

    public static final String MODID = "forgiving_fall_damage";

    private static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public ForgivingFallDamage(IEventBus modEventBus, ModContainer modContainer) {
        // Register ourselves for server and other game events we are interested in.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Registered as a SERVER config, so the values load along with a world's server. The path
        // puts the file in its own folder inside that config directory.
        modContainer.registerConfig(ModConfig.Type.SERVER, fox.mods.forgiving_fall_damage.config.ModConfig.SPEC, "Forgiving Fall Damage/config.toml");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("{} is active in mode {}", MODID, fox.mods.forgiving_fall_damage.config.ModConfig.mode);
    }
}
