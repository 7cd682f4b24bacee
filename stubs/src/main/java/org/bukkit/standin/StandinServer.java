// Stand-in Bukkit server, not a real one.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The server: one world, the plug-ins, the players, the scheduler and the console lines. */
public class StandinServer implements Server, PluginManager, BukkitScheduler {
    private static final String[] ARMOUR = {"boots", "leggings", "chestplate", "helmet"};

    final World world = new World() { };
    private final File folder;
    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, StandinPlayer> online = new LinkedHashMap<>();
    private final Map<String, StandinPlayer> offline = new HashMap<>();
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;
    private int lastTask;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public String getName() {
            return "console";
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public void sendMessage(String message) {
            print("[console] " + message);
        }
    };

    /** A server whose plug-ins keep their data under folder/plugins, printing to out. */
    public StandinServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Loads plugins/*.jar of the current folder, then runs the console lines of standard input. */
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer(new File("."),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandinServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
            server.run(line == null ? "stop" : line);
        } while (line != null && !line.trim().equals("stop"));
    }

    /** Reads the plugin.yml that the loader finds, creates the main class and enables it. */
    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join":
                    StandinPlayer joined = new StandinPlayer(this, words[1],
                            Arrays.asList(words).subList(2, words.length), offline.remove(words[1]));
                    online.put(words[1], joined);
                    callEvent(new PlayerJoinEvent(joined));
                    break;
                case "quit":
                    StandinPlayer quit = player(words[1]);
                    callEvent(new PlayerQuitEvent(quit));
                    online.remove(words[1]);
                    quit.online = false;
                    offline.put(words[1], quit);
                    break;
                case "move":
                    player(words[1]).location = new Location(world, Integer.parseInt(words[2]),
                            Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                    break;
                case "give":
                    player(words[1]).inventory.addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()),
                            words.length > 3 ? Integer.parseInt(words[3]) : 1));
                    break;
                case "hit":
                    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]));
                    callEvent(hit);
                    print("hit " + (hit.isCancelled() ? "cancelled" : "dealt"));
                    break;
                case "die":
                    StandinPlayer dead = player(words[1]);
                    List<ItemStack> drops = Stream.concat(Arrays.stream(dead.inventory.getContents()),
                            Arrays.stream(dead.inventory.getArmorContents())).filter(Objects::nonNull)
                            .collect(Collectors.toCollection(ArrayList::new));
                    callEvent(new PlayerDeathEvent(dead, drops));
                    print("drops: " + drops);
                    dead.inventory.clear();
                    dead.inventory.setArmorContents(null);
                    break;
                case "respawn":
                    callEvent(new PlayerRespawnEvent(player(words[1])));
                    break;
                case "wait":
                    runTasks(tick + Long.parseLong(words[1]));
                    break;
                case "inv":
                    printInventory(player(words[1]));
                    break;
                case "reload":
                    // Each plugin is enabled again through its existing class loader, so its
                    // classes and their static fields survive, unlike a Bukkit reload, which loads
                    // the plug-in jars anew.
                    plugins.forEach(JavaPlugin::onDisable);
                    List<JavaPlugin> loaded = new ArrayList<>(plugins);
                    plugins.clear();
                    handlers.clear();
                    tasks.clear();
                    for (JavaPlugin plugin : loaded) {
                        load(plugin.getClass().getClassLoader());
                    }
                    break;
                case "stop":
                    plugins.forEach(JavaPlugin::onDisable);
                    print("stopped");
                    break;
                default:
                    if (words[0].startsWith("/")) {
                        command(console, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        command(player(words[0]), words, 1);
                    } else if (!words[0].isEmpty()) {
                        print("Unknown line: " + line);
                    }
            }
        } catch (Exception e) {
            print("Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
        }
    }

    void print(String text) {
        out.println(text);
    }

    private StandinPlayer player(String name) {
        StandinPlayer player = online.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: /" + label);
    }

    private void callEvent(Object event) throws ReflectiveOperationException {
        // Handlers run in the order they were registered, whatever the annotation's priority or
        // ignoreCancelled says, unlike Bukkit, which calls them by priority and skips
        // ignoreCancelled handlers once the event is cancelled.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                handler.getValue().invoke(handler.getKey(), event);
            }
        }
    }

    /** Runs the tasks due up to the given tick, in the order they fall due. */
    private void runTasks(long until) {
        for (Map.Entry<Long, Runnable> task; (task = tasks.stream().filter(t -> t.getKey() <= until)
                .min(Comparator.comparing(Map.Entry::getKey)).orElse(null)) != null; ) {
            tasks.remove(task);
            tick = task.getKey();
            task.getValue().run();
        }
        tick = until;
    }

    private void printInventory(StandinPlayer player) {
        Location at = player.location;
        print(player.getName() + " at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
        ItemStack[] armour = player.inventory.getArmorContents();
        for (int i = 3; i >= 0; i--) {
            if (armour[i] != null) {
                print(ARMOUR[i] + ": " + armour[i]);
            }
        }
        ItemStack[] contents = player.inventory.getContents();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                print("slot " + i + ": " + contents[i]);
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return online.values();
    }

    /** Hands each later event to every @EventHandler method of the listener whose one parameter takes it. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods finds only public methods, so a non-public @EventHandler method is never
        // registered here, while Bukkit also registers the listener class's own non-public handler
        // methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        // The plugin argument is ignored, so a disabled plugin's tasks still run at the next wait;
        // Bukkit cancels a plugin's tasks when it disables it.
        tasks.add(new SimpleEntry<>(tick + delay, task));
        return ++lastTask;
    }
}
