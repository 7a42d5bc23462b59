// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {

	public double health = 20;

	public LivingEntity(String name, World world, double x, double y, double z) {
		super(name, world, x, y, z);
	}

	/**
	 * A bare-handed hit: a living target loses one point of health.
	 */
	public void attack(Entity target) {
		if(target instanceof LivingEntity living) {
			living.health--;
			System.out.println(name + " attacks " + target.name + ": " + living.health + " health left");
		}
	}
}
