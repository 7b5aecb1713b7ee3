// Stand-in for the host: items of one type in a player's hand.
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

public class ItemStack {
	private final int type;
	private int amount;
	private final short damage;
	
	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}
	
	public int getTypeId() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public MaterialData getData() { return new MaterialData((byte)damage); }
}
