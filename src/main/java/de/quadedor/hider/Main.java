/*
 * Plugin entry point that holds the configuration as a static file and YAML object, loaded when
 * the class initialises and read directly by Hider_Item and Hider_Commands. On enable it registers
 * the listener and the hider command, copies the bundled config.yml out if the file is missing,
 * then loads the file into the shared object, so the handlers see the file's current values rather
 * than the state from class load.
 */
package de.quadedor.hider;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * The relative path is resolved against the process working directory.
	 */
	public static File config = new File("plugins/Hider", "config.yml");
	public static YamlConfiguration config_con = YamlConfiguration.loadConfiguration(config);

	@Override
	public void onEnable() {

		Bukkit.getConsoleSender().sendMessage(
				ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Hider" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY
						+ "Das Plugin wurde erfolgreich geladen!");
		Bukkit.getPluginManager().registerEvents(new Hider_Item(), this);
		Bukkit.getPluginCommand("hider").setExecutor(new Hider_Commands(this));
		// Runs before reload so that a first start loads the copied bundled file.
		saveDefaultConfig();
		reload();
		
		// If the file still does not exist after the copy, an empty one is created.
		if(!config.exists()){
			try {
				config.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDisable() {

		Bukkit.getConsoleSender().sendMessage(
				ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Hider" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY
						+ "Das Plugin wurde deaktiviert!");
	}


	public void reloadCustomConfig() {
		
		Reader defConfigStream = null;
		try {
			defConfigStream = new InputStreamReader(this.getResource("config.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Bundled values become defaults, so keys missing from the file fall back to them when
		// read.
		if (defConfigStream != null) {
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        config_con.setDefaults(defConfig);
	    }
		
	}
	
	public FileConfiguration getconfig() {
		
		if (config_con == null) {
			this.reloadCustomConfig();
		}
		return config_con;
		
	}
	
	public void saveconfig() {
		
		if (config_con == null || config == null) {
			return;
		} else {
			try {
				// Write failures are caught and ignored without any message.
				getconfig().save(config);
			} catch (IOException e) {}
		}
		
	}
	
	public void saveDefaultConfig() {
		
	    if (!config.exists()) {
	        // Passing false leaves an existing file alone; the exists check already skips the copy
	        // in that case.
	        this.saveResource("config.yml", false);
	    }
	    
	}
	
	public void reload(){
		try {
			config_con.load(config);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}
