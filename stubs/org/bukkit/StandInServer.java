// Stand-in for a Bukkit server: loads the plug-in by its plugin.yml and runs console lines as its players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the classpath, makes one command object for each listed command, creates
 * and enables the named main class, then hands each console line to run until input ends or a line
 * reads stop, and then disables the plugin. run splits a line on whitespace: the first word picks
 * the action, the second names the player, and a numeric third word gives the slot, which is
 * otherwise 0.
 */
public class StandInServer {

	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	final PluginManager pluginManager = new PluginManager();
	public final JavaPlugin plugin;

	/** Creates the main class that plugin.yml names, with the data folder plugins/<name>, and enables it. */
	public StandInServer() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.init(new File("plugins", description.get("name").toString()));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	/** Runs one console line (see the README); an exception is printed and the server goes on. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			Player player = players.get(words.length > 1 ? words[1] : "");
			int slot = words.length > 2 && words[2].matches("\\d+") ? Integer.parseInt(words[2]) : 0;
			switch (words[0]) {
			case "join":
				player = new Player(words[1]);
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "perm":
				player.permissions.add(words[2]);
				break;
			case "give":
				player.getInventory().setItem(slot, new ItemStack(Integer.parseInt(words[3])));
				break;
			case "use":
				player.heldSlot = slot;
				Action action = line.endsWith(" left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR;
				pluginManager.callEvent(new PlayerInteractEvent(player, action, player.getItemInHand()));
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(player, player.open, player.open == null ? null : player.open.getItem(slot));
				pluginManager.callEvent(click);
				System.out.println("[" + words[1] + "] click cancelled: " + click.isCancelled());
				break;
			case "place":
				player.heldSlot = slot;
				BlockPlaceEvent place = new BlockPlaceEvent(player);
				pluginManager.callEvent(place);
				System.out.println("[" + words[1] + "] place cancelled: " + place.isCancelled());
				break;
			case "cmd":
				commands.get(words[2]).execute(player == null ? Bukkit.getConsoleSender() : player, words[2], Arrays.copyOfRange(words, 3, words.length));
				break;
			case "sees":
				String seen = "";
				for (Player other : players.values()) {
					seen += other != player && player.canSee(other) ? " " + other.getName() : "";
				}
				System.out.println("[" + words[1] + "] sees:" + seen);
				break;
			default:
				System.out.println("Unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
