/*
 * Tracks by display name which players have the shell on and which shell blocks each one owns, and
 * toggles this with the ff command. The listener reads and changes these maps only through the
 * public methods.
 */
package io.github.melnotro.freeform;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FreeForm extends JavaPlugin {
	
	private HashMap<String, Player> players;
	/**
	 * A list exists only after show, and addBlock and removeBlock ignore players without one.
	 */
	private HashMap<String, ArrayList<Block>> blocks;
	
	@Override
	public void onEnable() {
		players = new HashMap<String, Player>();
		blocks = new HashMap<String, ArrayList<Block>>();
		
		new BlockListener(this);
	}
	
	@Override
	public void onDisable() {
		players.clear();
		// Every recorded block is reset to type 0 on disable.
		for(ArrayList<Block> arr : blocks.values()) {
			for(Block b : arr)
				b.setTypeId(0);
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any ff command with arguments counts as handled, even from a non-player or with an
		// unknown argument.
		if(cmd.getName().equalsIgnoreCase("ff") && args.length > 0) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(args[0].equalsIgnoreCase("show")) {
					players.put(player.getDisplayName(), player);
					// A list the player already has is kept, so its blocks are still reset.
					blocks.putIfAbsent(player.getDisplayName(), new ArrayList<Block>());
				}
				else if(args[0].equalsIgnoreCase("hide")) {
					// The shell is reset as it is turned off.
					for(Block b : getBlocks(player))
						b.setTypeId(0);
					clearBlocks(player);
					players.remove(player.getDisplayName());
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Enabled means present in the players map; a list alone is not enough, since hide keeps an
	 * emptied list.
	 */
	public boolean hasEnabled(Player player) {
		return players.containsKey(player.getDisplayName());
	}
	
	/**
	 * With no list, a fresh empty one is returned, so changes made to it are not kept.
	 */
	public ArrayList<Block> getBlocks(Player player) {
		if(blocks.containsKey(player.getDisplayName()))
			return blocks.get(player.getDisplayName());
		else
			return new ArrayList<Block>();
	}
	
	public void clearBlocks(Player player) {
		if(blocks.containsKey(player.getDisplayName()))
			blocks.get(player.getDisplayName()).clear();
	}
	
	public void addBlock(Player player, Block block) {
		if(blocks.containsKey(player.getDisplayName()))
			blocks.get(player.getDisplayName()).add(block);
	}
	
	public void removeBlock(Player player, Block block) {
		if(blocks.containsKey(player.getDisplayName()))
			blocks.get(player.getDisplayName()).remove(block);
	}
}
