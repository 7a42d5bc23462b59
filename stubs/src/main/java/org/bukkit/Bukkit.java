// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	/**
	 * Replaced by each new server, so that listeners of an earlier one are not called.
	 */
	public static PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
