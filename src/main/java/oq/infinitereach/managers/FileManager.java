package oq.infinitereach.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oq.infinitereach.InfiniteReach;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public InfiniteReach pl;
	
	public FileManager(InfiniteReach pl) {
		this.pl = pl;
	}
	
	/**
	 * Map containing all the "file_name" <FileConfiguration> 
	 * where file data is stored in memory.
	 * 
	 * @see {@link #saveLocalData(String)}
	 * @see {@link #getLocalData(String)}
	 */
	public Map<String, FileConfiguration> settingsList = new HashMap<String, FileConfiguration>();
	
	/**
	 * String array containing names of plugin configuration files.
	 */
	final String[] pluginConfigNames = new String[]{"settings", "messages"};
	
	/**
	 * Save the locally stored <FileConfiguration> of the specified name to its "file_name.yml" file.
	 * 
	 * @param name the name of the file where the data should be saved.
	 */
	public void saveLocalData(String name) {
		if(!settingsList.containsKey(name)) {
			// An unknown name is only logged; nothing is written.
			Bukkit.getLogger().info("Can't save "+name+" as it does not exist locally!");
			return;
		}
		try {
			FileConfiguration settings = settingsList.get(name);
			settings.save(new File(pl.getDataFolder(), name+".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Save the newData to specified "file_name.yml" file but does not make any modification to the settingsList.
	 * 
	 * @param name the name of the file where the data is saved.
	 * @param newData the data to save in the file.
	 */
	public void saveData(String name, FileConfiguration newData) {
		try {
			newData.save(new File(pl.getDataFolder(), name+".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @param name the name of the file of wanted data.
	 * @return the local <FileConfiguration> data contained in the specified list.
	 * @see {@link #settingsList}
	 * @see {@link #saveLocalData(String)}
	 */
	public FileConfiguration getLocalData(String name) {
		if(!settingsList.containsKey(name)) {
			Bukkit.getLogger().info("Can't get "+name+" as it does not exist locally!");
			// Callers get null for a name not loaded yet, for example before the first
			// reloadAllSettingsData.
			return null;
		}
		return settingsList.get(name);
	}
	
	/**
	 * @param name the name of the file where wanted data is stored.
	 * @return the data contained in the specified "file_name.yml" file.
	 * 
	 * @see {@link #initDataFrom(String)}
	 */
	public FileConfiguration getConcreteData(String name) {
		return initDataFrom(name);
	}
	
	/**
	 * @param name the name of the file that contain the data.
	 * @return the extracted <FileConfiguration> from current data in the specified "file_name.yml" file.
	 * @see {@link #pluginConfigNames}
	 */
	public FileConfiguration initDataFrom(String name) {
		File dataFile = new File(pl.getDataFolder(), name+".yml");
		// A missing file yields an empty configuration rather than an error.
		FileConfiguration fileData = YamlConfiguration.loadConfiguration(dataFile);
		// Look for defaults in the jar
		InputStream defaults = pl.getResource(name+".yml");
		if(defaults != null) {
			// The jar copy is written only when no file exists, so edits made on the server are
			// kept.
			if(!dataFile.exists())
				pl.saveResource(name+".yml", false);
			
			// Loaded again because the first load ran before the jar copy was written.
			fileData = YamlConfiguration.loadConfiguration(dataFile);
			Reader defConfigStream = null;
			try {
				defConfigStream = new InputStreamReader(defaults, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		    if (defConfigStream != null) {
		        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
		        // Defaults from the jar fill keys absent from the server file; copyDefaults makes
		        // the next save write them into it.
		        fileData.setDefaults(defConfig);
		        fileData.options().copyDefaults(true);
		    }
			try {
				defaults.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return fileData;
	}
	
	/**
	 * Reload all local data files listed in pluginConfigNames. 
	 * 
	 * @see {@link #pluginConfigNames}
	 */
	public void reloadAllSettingsData() {
		for(String name:pluginConfigNames) {
			FileConfiguration data = initDataFrom(name);
			settingsList.put(name, data);
			// Saving right after loading writes any defaults taken from the jar, so new keys
			// appear in the server files.
			saveLocalData(name);
		}
		// Runs after the loop so both shortcut fields point at the newly loaded configurations;
		// the names it reads must match pluginConfigNames.
		updateShortCuts();
	}
	
	/**
	 * Update local configuration references to make them up to date.
	 * 
	 * @see {@link #initDataFrom(String)}
	 */
	private void updateShortCuts() {
		pl.msgConfig = getLocalData("messages");
		pl.settings = getLocalData("settings");
	}
	
}
