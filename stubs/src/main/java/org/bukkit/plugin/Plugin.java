// Stand-in for the host: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {}
