/*
 * Loads the compiled plug-in from target/classes into the stub Server and drives it as one player
 * through the ff command, move events and block clicks, then reads block types from the stub World
 * to check what the plug-in placed or removed. JUnit builds a new instance for each test, so every
 * test starts with a new server, an empty world and a player at (0, 64, 0) in survival mode. Each
 * test sends "ff show" before moving, because the shell is only expected after a move; shellBlocks
 * finds it by its type id, 36.
 */
package io.github.melnotro.freeform;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class FreeFormTest {
	private Server server = new Server();
	private World world = new World();
	private Player player = new Player("alice", new Location(world, 0, 64, 0));
	
	@Before
	public void load() throws Exception {
		// Needs a prior build: Server.loadPlugin reads plugin.yml and the main class from this
		// folder.
		server.loadPlugin(new File("target/classes"));
	}
	
	private void move(int x) throws Exception {
		player.teleport(new Location(world, x, 64, 0));
		server.getPluginManager().callEvent(new PlayerMoveEvent(player));
	}
	
	/**
	 * Clicks at y = 65, the stub player's eye level one above the feet at 64; the event is
	 * returned so a test can check isCancelled.
	 */
	private PlayerInteractEvent click(Action action, ItemStack item, int x, int z) throws Exception {
		PlayerInteractEvent e = new PlayerInteractEvent(player, action, item, world.getBlockAt(x, 65, z));
		server.getPluginManager().callEvent(e);
		return e;
	}
	
	/**
	 * Scans x -10..19, y 55..74 and z -10..9, so shell cells left behind at an earlier position
	 * are counted too.
	 */
	private int shellBlocks() {
		int n = 0;
		for(int x = -10; x < 20; x++)
			for(int y = 55; y < 75; y++)
				for(int z = -10; z < 10; z++)
					if(world.getBlockAt(x, y, z).getTypeId() == 36)
						n++;
		return n;
	}
	
	@Test
	public void showAndMoveDrawShellInEmptyCells() throws Exception {
		world.getBlockAt(3, 64, 0).setTypeId(1);
		assertTrue(server.dispatchCommand(player, "ff show"));
		move(0);
		// One fewer than at x = 10, because the preset type-1 cell at (3, 64, 0) lies in the shell
		// and must be left as it is.
		assertEquals(89, shellBlocks());
		assertEquals(1, world.getBlockAt(3, 64, 0).getTypeId());
		move(10);
		// Still 90 and not 89 plus a second shell, so the shell at x = 0 has to be cleared on the
		// move.
		assertEquals(90, shellBlocks());
		assertEquals(0, world.getBlockAt(0, 65, 3).getTypeId());
		assertEquals(1, world.getBlockAt(3, 64, 0).getTypeId());
	}
	
	@Test
	public void showAgainKeepsTrackedShellAndHideResetsIt() throws Exception {
		server.dispatchCommand(player, "ff show");
		move(0);
		server.dispatchCommand(player, "ff show");
		move(5);
		assertEquals(90, shellBlocks());
		server.dispatchCommand(player, "ff hide");
		move(10);
		assertEquals(0, shellBlocks());
	}
	
	@Test
	public void rightClickBuildsHeldBlockIntoShell() throws Exception {
		server.dispatchCommand(player, "ff show");
		move(0);
		// Amount 2 and damage 2: a right-click should use one item and turn the damage into the
		// block's data.
		ItemStack planks = new ItemStack(5, 2, (short)2);
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, planks, 3, 0).isCancelled());
		assertEquals(5, world.getBlockAt(3, 65, 0).getTypeId());
		assertEquals(2, world.getBlockAt(3, 65, 0).getData());
		assertEquals(1, planks.getAmount());
		// In creative mode the stack must not shrink; the id-280 item fails isBlockInHand, so that
		// shell cell stays type 36.
		player.setGameMode(GameMode.CREATIVE);
		click(Action.RIGHT_CLICK_BLOCK, planks, -3, 0);
		assertEquals(1, planks.getAmount());
		click(Action.RIGHT_CLICK_BLOCK, new ItemStack(280, 1, (short)0), 0, 3);
		assertEquals(36, world.getBlockAt(0, 65, 3).getTypeId());
		move(0);
		assertEquals(5, world.getBlockAt(3, 65, 0).getTypeId());
	}
	
	@Test
	public void leftClickBreaksFirstBlockBehindShell() throws Exception {
		// The type-1 block sits just past the shell cell (0, 65, 3) on the stub's +z line of
		// sight.
		world.getBlockAt(0, 65, 4).setTypeId(1);
		server.dispatchCommand(player, "ff show");
		move(0);
		click(Action.LEFT_CLICK_BLOCK, null, 0, 3);
		assertEquals(0, world.getBlockAt(0, 65, 4).getTypeId());
		assertEquals(36, world.getBlockAt(0, 65, 3).getTypeId());
	}
	
	@Test
	public void stopResetsShell() throws Exception {
		server.dispatchCommand(player, "ff show");
		move(0);
		server.shutdown();
		assertEquals(0, shellBlocks());
	}
	
	@Test
	public void commandNeedsArgumentAndPlayer() {
		assertFalse(server.dispatchCommand(player, "ff"));
		// A sender that is not a Player must still get true for a known command that has an
		// argument.
		assertTrue(server.dispatchCommand(new CommandSender() {}, "ff show"));
	}
}
