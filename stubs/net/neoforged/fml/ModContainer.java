// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(IEventBus modBus) { this.modBus = modBus; }

    public IEventBus getEventBus() { return modBus; }

    /**
     * Ignores the type, which FML uses to pick when and where the config loads.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        configs.add(new ModConfig(spec, fileName));
    }

    public void loadConfigs(Path serverConfigFolder) {
        for (ModConfig config : configs) {
            config.spec().load(serverConfigFolder.resolve(config.fileName()));
            modBus.post(new ModConfigEvent(config));
        }
    }
}
