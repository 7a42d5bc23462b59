package oq.infinitereach.abstracts;

import java.util.HashSet;
import java.util.Set;

import oq.infinitereach.InfiniteReach;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Subclasses set name, usage, aliases and correctArgs in their constructor; name and aliases are
 * compared against a lowercased command name.
 */
public abstract class PluginCommand {
	
	/**
	 * Plugin instance to access all plugin members (managers, settings...).
	 */
	public InfiniteReach pl;
	
	/**
	 * String name of command that will be entered by users.
	 */
	public String name;
	
	/**
	 * String usage of command.
	 */
	public String usage;
	
	/**
	 * String set of all possible aliases of command.
	 */
	public Set<String> aliases = new HashSet<String>();
	
	/**
	 * The arguments count to take in account in order to execute command (including aliases).
	 * @see #isArgsNumberCorrect(int)
	 */
	public int correctArgs;
	
	/**
	 * Abstract method to make "execution" overriding easier.
	 * @see #isArgsNumberCorrect(int)
	 */
	public abstract void execute (CommandSender sender, Command cmd, String commandLabel, String[] args);
	
	public PluginCommand (InfiniteReach pl) {this.pl = pl;}
	
	/**
	 * Compare the tested number of arguments given by users to the number of expected arguments correctArgs. 
	 * @return True if tested number is equal to correctArgs. False otherwise.
	 */
	public boolean isArgsNumberCorrect(int testedArgsNumb) {
		// Only an exact count passes, so there are no optional arguments, and the default of 0
		// accepts only the bare command.
		if(correctArgs == testedArgsNumb)
			return true;
		else
			return false;
	}
	
	/**
	 * Send a usage message to the commandSender. Message is coming from server messages with message format
	 * where "{usage}" element in server text is replaced by class usage member.
	 * Example: {@link oq.infinitereach.commands.ReachReload ReachReload}
	 * @param commandSender Target of message. Can be a player or the console.
	 * 
	 */
	public void sendUsage(CommandSender commandSender) {
		// usage must be set before this runs, since String.replace throws on null; the text also
		// goes through format, so the negateformat prefix applies.
		commandSender.sendMessage(pl.utils.format(pl.msgConfig.getString("usage").replace("{usage}", usage)));
	}
	
	/**
	 * Check test if sender has permission perm and can send a message if test fails or can send no message at all.
	 * @param sender the target of the permission test.
	 * @param perm the Permission String to test.
	 * @param sendMessage True if a message is to be sent. False otherwise.
	 * @return wether sender has tested permission or not.
	 */
	public boolean hasPermission(CommandSender sender, String perm, boolean sendMessage) {
		if(sender.hasPermission(perm))
			return true;
		else {
			// Passing false lets a caller test a permission silently.
			if(sendMessage)
				sender.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return false;
		}		
	}
	
}
