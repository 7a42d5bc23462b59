/*
 * Gives the plugin two helpers that both read the loaded settings and messages, so they need the
 * files to be loaded first. One wraps text in the configured message format and colors it. The
 * other casts a ray from a player's eyes to find a living entity they look at within the
 * configured range.
 */
package oq.infinitereach;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.FluidCollisionMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;

public class Utils{

	InfiniteReach pl;
	
	public Utils(InfiniteReach pl) {
		this.pl = pl;
	}
		
	/**
	 * Formats the string with the messageformat setting or removes 1st and 2nd char if string starts with negateformat.
	 * @param message the string to format.
	 * @return the formatted string.
	 */
	public String format(String message) {
		// Matching text skips the wrapping. The first two characters are cut off whatever the
		// length of the negateformat prefix.
		if(message.startsWith(pl.settings.getString("negateformat")))
			message = message.substring(2);
		else
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		// The & codes are translated last, so codes in both the format and the message are
		// colored.
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	public Entity getTarget(final Player player) {
		// Fluids are ignored, passable blocks are skipped, and a zero ray size means an exact
		// line. The filter keeps only living entities other than the caster.
		RayTraceResult result = player.getWorld().rayTrace(player.getEyeLocation(), 
				player.getEyeLocation().getDirection(), 
				pl.settings.getInt("range"), 
				FluidCollisionMode.NEVER, 
				true, 
				0.0, 
				entity -> {
					return entity instanceof LivingEntity && !(entity.equals(player));
				});
	    // A block hit leaves a Block here, which fails the check below, so a wall in front of an
	    // entity gives null.
	    Object closer = getCloser(result);
	    if(closer instanceof LivingEntity)
	        return (Entity)closer;
	    return null;
	}
	
	/**
	 * Returns whichever of entity or block was hit. It returns null if there was no result, or if
	 * both or neither were set.
	 */
	public Object getCloser(RayTraceResult result) {
	    if(result == null)
	    	return null;
	    Entity entity = result.getHitEntity();
	    Block block = result.getHitBlock();
	    if(entity == null)
	        return block;
	    if(block == null)
	    	return entity;
	    return null;
	}

}
