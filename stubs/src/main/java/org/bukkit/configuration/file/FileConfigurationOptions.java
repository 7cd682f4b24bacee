// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.configuration.file;

/** How a configuration is saved. */
public class FileConfigurationOptions {
    boolean copyDefaults;

    /** With true, saving writes the defaults too, under the values that are set. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
