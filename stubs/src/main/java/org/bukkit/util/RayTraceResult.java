// Stand-in for the Bukkit server API.
package org.bukkit.util;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's result, it records no hit position or block face.
 */
public class RayTraceResult {

	Entity hitEntity;
	Block hitBlock;

	public RayTraceResult(Entity hitEntity, Block hitBlock) {
		this.hitEntity = hitEntity;
		this.hitBlock = hitBlock;
	}

	public Entity getHitEntity() {
		return hitEntity;
	}

	public Block getHitBlock() {
		return hitBlock;
	}
}
