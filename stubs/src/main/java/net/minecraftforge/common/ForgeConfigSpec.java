// Stands in for Forge's config spec: night-config checks the values read from the file, and one
// that is missing, of the wrong kind or out of range goes back to its default, as Forge does.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config config = Config.inMemory();

    public void load(Path file) {
        config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        spec.correct(config);
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        // No config file is written here, so comments are not kept.
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            spec.spec.define(key, defaultValue);
            return new BooleanValue(spec, key);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            spec.spec.defineInRange(key, defaultValue, min, max);
            return new DoubleValue(spec, key);
        }

        public ForgeConfigSpec build() {
            spec.spec.correct(spec.config);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String key;

        ConfigValue(ForgeConfigSpec spec, String key) { this.spec = spec; this.key = key; }

        public T get() { return spec.config.get(key); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String key) { super(spec, key); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, String key) { super(spec, key); }
    }
}
