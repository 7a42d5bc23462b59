/*
 * Turns a player's left click, on air or a block, into an attack on the first living entity along
 * their line of sight within the configured range. A permission can gate this when the setting
 * asks for it.
 */
package oq.infinitereach.managers;

import oq.infinitereach.InfiniteReach;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventManager implements Listener{
	
	InfiniteReach pl;
	
	public EventManager(InfiniteReach pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if(e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK)
			return;
		Player player = e.getPlayer();
		// The reach.use permission matters only when usepermission is true; otherwise every player
		// gets the extended reach.
		if(pl.settings.getBoolean("usepermission") && !player.hasPermission("reach.use"))
			return;
		Entity target = pl.utils.getTarget(player);
		if(target == null)
			return;
	    // Attacks through the normal player attack path, however far within range the target is.
	    player.attack(target);
	}
}
