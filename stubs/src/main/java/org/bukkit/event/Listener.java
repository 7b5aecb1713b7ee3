// Stand-in for the host: a holder of event methods.
package org.bukkit.event;

public interface Listener {}
