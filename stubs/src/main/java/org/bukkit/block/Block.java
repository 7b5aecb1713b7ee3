// Stand-in for the host: one cell of a world.
package org.bukkit.block;

public class Block {
	private int type;
	private byte data;
	
	public int getTypeId() { return type; }
	public byte getData() { return data; }
	public boolean isEmpty() { return type == 0; }
	public void setTypeId(int type) { setTypeIdAndData(type, (byte)0, true); }
	public void breakNaturally() { setTypeId(0); }
	
	/**
	 * Ignores applyPhysics, which Bukkit honours.
	 */
	public void setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		this.type = type;
		this.data = data;
	}
}
