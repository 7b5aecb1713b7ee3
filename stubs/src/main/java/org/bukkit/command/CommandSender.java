// Stand-in for the host: whoever types a command.
package org.bukkit.command;

public interface CommandSender {}
