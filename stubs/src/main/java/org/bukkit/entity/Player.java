// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {

	public Vector facing;
	public Set<String> permissions = new HashSet<String>();
	public List<String> messages = new ArrayList<String>();

	public Player(String name, World world, double x, double y, double z, Vector facing) {
		super(name, world, x, y, z);
		this.facing = facing;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public Location getEyeLocation() {
		// A fixed 1.62 above the feet; Bukkit's eye height drops when the player sneaks.
		return new Location(world, x, y + 1.62, z, facing);
	}
}
