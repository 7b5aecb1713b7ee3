// Stand-in for the host: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	// Handed in by Server.loadPlugin.
	public Server server;
	
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
