// Stand-in for the host: one short session with the plug-in jar named by args[0].
package example;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Runs one scripted session against the plug-in jar named in args[0], with a command, a move, a
 * right click, a left click, a second command and a shutdown, and prints the type of a watched
 * block after each.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin(new File(args[0]));
		World world = new World();
		Player player = new Player("alice", new Location(world, 0, 64, 0));
		world.getBlockAt(0, 65, 4).setTypeId(1);
		
		server.dispatchCommand(player, "ff show");
		player.teleport(new Location(world, 0, 64, 0));
		server.getPluginManager().callEvent(new PlayerMoveEvent(player));
		System.out.println("/ff show, move: (3, 65, 0) is type " + world.getBlockAt(3, 65, 0).getTypeId());
		
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new ItemStack(5, 1, (short)2), world.getBlockAt(3, 65, 0)));
		System.out.println("right-click with planks: (3, 65, 0) is type " + world.getBlockAt(3, 65, 0).getTypeId());
		
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, null, world.getBlockAt(0, 65, 3)));
		System.out.println("left-click: the stone at (0, 65, 4) is type " + world.getBlockAt(0, 65, 4).getTypeId());
		
		server.dispatchCommand(player, "ff hide");
		server.shutdown();
		System.out.println("/ff hide, stop: (0, 65, 3) is type " + world.getBlockAt(0, 65, 3).getTypeId());
	}
}
