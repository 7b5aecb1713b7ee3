// Stand-in for the host: a player in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private GameMode mode = GameMode.SURVIVAL;
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public String getDisplayName() { return name; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	
	// From the eye block, facing +z one step at a time, up to the first block not in transparent.
	public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
		List<Block> sight = new ArrayList<Block>();
		Location l = location;
		for(int i = 0; i <= maxDistance; i++) {
			Block b = l.getWorld().getBlockAt(l.getBlockX(), l.getBlockY() + 1, l.getBlockZ() + i);
			sight.add(b);
			if(!transparent.contains((byte)b.getTypeId()))
				break;
		}
		return sight;
	}
}
