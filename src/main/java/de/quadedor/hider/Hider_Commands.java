/*
 * Handles the plugin's command: with no arguments it sends author and version lines, and with the
 * single argument reload it re-reads the config file into the static configuration shared through
 * Main and reports the configured reload message.
 */
package de.quadedor.hider;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

public class Hider_Commands implements CommandExecutor{
	
	Plugin plugin;
	
	public Hider_Commands(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 0){
			sender.sendMessage("§7[§4Hider§7] §cPlugin by §4Exampledev§c!");
			sender.sendMessage("§cVersion 1.0");
		}
		
		if(args.length == 1){
			if(args[0].equals("reload")){
				try {
					// Hider_Item reads its settings from this object on every event, so reloaded
					// values take effect at once; load errors are only printed.
					Main.config_con.load(Main.config);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config_con.getString("Hider - Reload")));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InvalidConfigurationException e) {
					e.printStackTrace();
				}
			}
		}
		// Returning true for every input keeps Bukkit from showing usage text; other arguments do
		// nothing.
		return true;
	}
}
