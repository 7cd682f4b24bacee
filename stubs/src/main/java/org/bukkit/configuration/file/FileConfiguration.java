// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Flat YAML settings with defaults under them. */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /** Reads YAML into the values, or into the defaults. */
    public void load(InputStream stream, boolean asDefaults) {
        Map<String, Object> yaml = new Yaml().load(stream);
        if (yaml != null) {
            (asDefaults ? defaults : values).putAll(yaml);
        }
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /** The value set, else the default, else 0. */
    public int getInt(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        // A set value that is not a number gives 0 here, where Bukkit falls back to the default's
        // number.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (options.copyDefaults) {
            all.putAll(defaults);
        }
        all.putAll(values);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(dumper).dump(all).getBytes(StandardCharsets.UTF_8));
    }
}
