// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * No type or owning mod, unlike FML's.
 */
public record ModConfig(ModConfigSpec spec, String fileName) {
    public enum Type { SERVER }

    public ModConfigSpec getSpec() { return spec; }
}
