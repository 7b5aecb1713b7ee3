// Stand-in for the host: a world of blocks, air until set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.block.Block;

public class World {
	private final HashMap<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	
	// The same Block object for the same cell on every call.
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block());
	}
}
