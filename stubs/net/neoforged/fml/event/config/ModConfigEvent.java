// Stand-in for FML's ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.fml.config.ModConfig;

/**
 * Lacks FML's Loading and Reloading subclasses.
 */
public class ModConfigEvent extends net.neoforged.bus.api.Event {
    private final ModConfig config;

    public ModConfigEvent(ModConfig config) { this.config = config; }

    public ModConfig getConfig() { return config; }
}
