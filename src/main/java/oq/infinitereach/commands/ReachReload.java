/*
 * Provides the reload command, reached as reachreload or reachrl with no arguments and gated by
 * the reach.admin permission. It rereads the plugin files and confirms with a formatted message.
 */
package oq.infinitereach.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.infinitereach.InfiniteReach;
import oq.infinitereach.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ReachReload extends PluginCommand {

	public ReachReload(InfiniteReach pl) {
		super(pl);
		
		name = "reachreload";
		usage = "/reachreload";
		correctArgs = 0;
		String[] aliasInit = {"reachrl"};
		// Replaces the inherited empty alias set; onCommand compares the lower-cased command name
		// against name and this set.
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	/**
	 * Overriden execution method that reloads the plugin, ie all files and their local data. 
	 * @see PluginCommand#execute
	 */
	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The permission is checked first, so an unpermitted sender gets the nopermissions message
		// and never the usage.
		if(!hasPermission(sender, "reach.admin", true))
			return;
		if(!isArgsNumberCorrect(args.length)) {
			sendUsage(sender);
			return;
		}
		// This refreshes pl.settings and pl.msgConfig, so the reply below already uses the
		// reloaded message format.
		pl.fileManager.reloadAllSettingsData();
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}

}
