// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {

	public String name;
	public World world;
	public double x, y, z;

	/**
	 * Puts the entity, with its feet at x, y, z, in the world.
	 */
	public Entity(String name, World world, double x, double y, double z) {
		this.name = name;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		world.entities.add(this);
	}

	public World getWorld() {
		return world;
	}
}
