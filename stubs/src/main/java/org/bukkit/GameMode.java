// Stand-in for the host: a player's game mode.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
