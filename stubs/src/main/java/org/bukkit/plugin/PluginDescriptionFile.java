// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says of it. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> yaml = new Yaml().load(stream);
        // A missing name, version or main fails here with a NullPointerException, where Bukkit
        // throws InvalidDescriptionException.
        name = yaml.get("name").toString();
        version = yaml.get("version").toString();
        main = yaml.get("main").toString();
        Object commands = yaml.get("commands");
        this.commands = commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>) commands;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
