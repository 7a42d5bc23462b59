package oq.infinitereach;

import java.util.ArrayList;

import oq.infinitereach.abstracts.PluginCommand;
import oq.infinitereach.commands.ReachReload;
import oq.infinitereach.managers.EventManager;
import oq.infinitereach.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class InfiniteReach extends JavaPlugin{
	
	/**
	 * List containing all the plugin command classes instances.
	 */
	public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
	
	//Managers
	/**
	 * File Manager to handle loading, saving and reloading data from files.
	 */
	public FileManager fileManager = new FileManager(this);
		
	/**
	 * Plugin utilities class instance (color, format...).
	 */
	public Utils utils = new Utils(this);
	
	//Shortcut Members
	/**
	 * Server message configuration file data extracted thanks to {@link #fileManager}.
	 */
	public FileConfiguration msgConfig;
	
	/**
	 * Server settings configuration file data extracted thanks to {@link #fileManager}.
	 */	
	public FileConfiguration settings;
	
	/**
	 * Called by Spigot on plugin loading (start).
	 */
	@Override
	public void onEnable() {
		// settings and msgConfig stay null until reloadAllSettingsData runs, and the listener and
		// commands both read them, so they must be loaded before any event or command can reach
		// the plugin.
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		fileManager.reloadAllSettingsData();
		commandList.add(new ReachReload(this));
	}
	
	/**
	 * Simplified onCommand override. 
	 * Compare sent command's name sentCmd to loaded command aliases and if found, executes it.
	 * @return	True if a loaded command class from {@link #commandList} matches sentCmd. False otherwise.
	 * @see		{@link PluginCommand#execute(CommandSender, Command, String, String[])}
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matching uses the registered command name, lowercased, not the typed label, so name and
		// aliases must be stored in lower case.
		String sentCmd = cmd.getName().toLowerCase();
		for(PluginCommand currentCmd:commandList)
			if(sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
				currentCmd.execute(sender, cmd, commandLabel, args);
				// The first matching entry wins; returning false lets Bukkit show the plugin.yml
				// usage text instead.
				return true;
			}
		return false;
	}
	
}
