// Stand-in for the host: loads plug-ins by their plugin.yml and hands them commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ArrayList<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final HashMap<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	
	public PluginManager getPluginManager() { return pluginManager; }
	
	// A jar or a folder that holds plugin.yml and the classes.
	public void loadPlugin(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).newInstance();
		plugin.server = this;
		// Only the command names are registered; Bukkit also registers each command's aliases from
		// plugin.yml.
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet())
			commands.put((String)name, plugin);
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	// The line without its slash.
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		// Returns onCommand's result; Bukkit's command map returns true for any known command,
		// whatever the executor answers.
		return plugin != null && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public void shutdown() {
		for(JavaPlugin plugin : plugins)
			plugin.onDisable();
	}
}
