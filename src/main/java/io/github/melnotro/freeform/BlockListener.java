/*
 * Keeps a hollow shell of type 36 blocks around each player who has it on. On every move of such a
 * player the old shell is reset to type 0 and a new one is built, filling only empty positions and
 * recording each one through the plugin. Right-clicking a shell block with a block in hand swaps
 * that block in, and left-clicking breaks the first block behind the shell.
 */
package io.github.melnotro.freeform;

import java.util.HashSet;
import java.util.logging.Level;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class BlockListener implements Listener {
	
	private FreeForm plugin;
	
	public BlockListener(FreeForm plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		// The old shell goes first, so positions shared with the new one become empty and are
		// filled again.
		if(plugin.hasEnabled(e.getPlayer())) {
			for(Block b : plugin.getBlocks(e.getPlayer())) {
				b.setTypeId(0);
			}
			plugin.clearBlocks(e.getPlayer());
			
			Location loc = e.getPlayer().getLocation();
			World w = loc.getWorld();
			
			// Seven levels, from Y-2 to Y+4, where the shape of each level depends on its distance
			// from Y.
			for(int y = loc.getBlockY() - 2; y < loc.getBlockY() + 5; y++) {
				if(y == loc.getBlockY() - 2 || y == loc.getBlockY() + 4) { //If lowest or highest level
					// For a player at x 10, z 20, this cap covers x 9 to 11 and z 19 to 21, up to
					// nine blocks.
					for(int x = loc.getBlockX() - 1; x < loc.getBlockX() + 2; x++) {
						for(int z = loc.getBlockZ() - 1; z < loc.getBlockZ() + 2; z++) {
							// Occupied positions are skipped, so existing blocks are never
							// recorded or later reset.
							if(w.getBlockAt(x, y, z).isEmpty()) {
								w.getBlockAt(x, y, z).setTypeId(36);
								plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
							}
						}
					}
				}
				else if(y == loc.getBlockY() - 1 || y == loc.getBlockY() + 3) { //If low or high level
					// This level is a ring at distance 2 without its corners: three blocks per
					// side, twelve in all.
					for(int x = loc.getBlockX() - 2; x < loc.getBlockX() + 3; x++) {
						for(int z = loc.getBlockZ() - 2; z < loc.getBlockZ() + 3; z++) {
							if(x == loc.getBlockX() - 2 || x == loc.getBlockX() + 2) {
								if(z > loc.getBlockZ() - 2 && z < loc.getBlockZ() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
							}
							else if(z == loc.getBlockZ() - 2 || z == loc.getBlockZ() + 2) {
								if(x > loc.getBlockX() - 2 && x < loc.getBlockX() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
							}
						}
					}
				}
				else { //If middle level
					// Used for Y to Y+2: three blocks per side at distance 3 plus the four (±2,
					// ±2) points, sixteen in all.
					for(int x = loc.getBlockX() - 3; x < loc.getBlockX() + 4; x++) {
						for(int z = loc.getBlockZ() - 3; z < loc.getBlockZ() + 4; z++) {
							if(x == loc.getBlockX() - 3 || x == loc.getBlockX() + 3) {
								if(z > loc.getBlockZ() - 2 && z < loc.getBlockZ() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
							}
							else if(z == loc.getBlockZ() - 3 || z == loc.getBlockZ() + 3) {
								if(x > loc.getBlockX() - 2 && x < loc.getBlockX() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
							}
							else {
								if(x == loc.getBlockX() - 2 && z == loc.getBlockZ() - 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
								else if(x == loc.getBlockX() + 2 && z == loc.getBlockZ() - 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
								else if(x == loc.getBlockX() - 2 && z == loc.getBlockZ() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
								else if(x == loc.getBlockX() + 2 && z == loc.getBlockZ() + 2) {
									if(w.getBlockAt(x, y, z).isEmpty()) {
										w.getBlockAt(x, y, z).setTypeId(36);
										plugin.addBlock(e.getPlayer(), w.getBlockAt(x, y, z));
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(plugin.hasEnabled(e.getPlayer())) {
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				// Cancelling stops the normal placement, and the shell block takes the held item's
				// type and data without physics.
				if(e.isBlockInHand() && e.getClickedBlock().getTypeId() == 36) {
					e.setCancelled(true);
					e.getClickedBlock().setTypeId(0);
					e.getClickedBlock().setTypeIdAndData(e.getItem().getTypeId(), e.getItem().getData().getData(), false);
					
					// Outside creative mode, one item is used up.
					if(!e.getPlayer().getGameMode().equals(GameMode.CREATIVE))
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					
					// Dropping the block from the record keeps the next move from resetting the
					// placed block.
					plugin.removeBlock(e.getPlayer(), e.getClickedBlock());
				}
			}
			else if(e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				// The normal break is cancelled, and the sight line of up to 9 blocks treats types
				// 36 and 0 as see-through, so it reaches past the shell.
				e.setCancelled(true);
				HashSet<Byte> trans = new HashSet<Byte>();
				trans.add((byte)36);
				trans.add((byte)0);
				for(Block b : e.getPlayer().getLineOfSight(trans, 9)) {
					plugin.getLogger().log(Level.INFO, b.getTypeId() + "");
					// The first block of another type breaks with its drops and the walk stops;
					// otherwise nothing breaks.
					if(b.getTypeId() != 0 && b.getTypeId() != 36) {
						b.breakNaturally();
						return;
					}
				}
			}
		}
	}
}
