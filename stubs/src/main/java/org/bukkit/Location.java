// Stand-in for the Bukkit server API. The direction is kept as a vector.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	public World world;
	public double x, y, z;
	public Vector direction;

	public Location(World world, double x, double y, double z, Vector direction) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.direction = direction;
	}

	public Vector getDirection() {
		return direction;
	}
}
