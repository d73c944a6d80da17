// Stand-in for NeoForge's ModConfigSpec: typed values over night-config's ConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;

public class ModConfigSpec extends ConfigSpec {
    private Config config;

    // Values missing, of another type or out of range take their defaults.
    public void load(Path file) {
        config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        // Corrects only in memory; NeoForge also saves the corrected values back to the file.
        correct(config);
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Drops the comment; NeoForge writes it into the file.
         */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            spec.defineInRange(path, defaultValue, min, max);
            return () -> spec.config.<Number>get(path).intValue();
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.defineInRange(path, defaultValue, min, max);
            return () -> spec.config.<Number>get(path).doubleValue();
        }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.define(path, defaultValue);
            return () -> spec.config.get(path);
        }

        public ModConfigSpec build() { return spec; }
    }

    public interface IntValue { Integer get(); }

    public interface DoubleValue { Double get(); }

    public interface BooleanValue { Boolean get(); }
}
