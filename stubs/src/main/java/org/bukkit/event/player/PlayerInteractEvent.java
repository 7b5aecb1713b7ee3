// Stand-in for the host: a player has clicked a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block clicked;
	private boolean cancelled;
	
	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}
	
	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return clicked; }
	public boolean isBlockInHand() { return item != null && item.getTypeId() > 0 && item.getTypeId() < 256; }
	public boolean isCancelled() { return cancelled; }
	/**
	 * Only stores the flag; Bukkit's version also denies block use and item use.
	 */
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
