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
	private int dx = 0, dy = 0, dz = 1;
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public String getDisplayName() { return name; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	
	public void setFacing(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}
	
	// From the eye block, one step of the facing at a time, up to the first block not in transparent.
	public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
		List<Block> sight = new ArrayList<Block>();
		Location l = location;
		for(int i = 0; i <= maxDistance; i++) {
			Block b = l.getWorld().getBlockAt(l.getBlockX() + i * dx, l.getBlockY() + 1 + i * dy, l.getBlockZ() + i * dz);
			sight.add(b);
			if(!transparent.contains((byte)b.getTypeId()))
				break;
		}
		return sight;
	}
}
