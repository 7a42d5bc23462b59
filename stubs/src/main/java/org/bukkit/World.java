// Stand-in for the Bukkit server API. A world of entities and solid unit blocks, with no fluids.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {

	public List<Entity> entities = new ArrayList<Entity>();
	public List<Block> blocks = new ArrayList<Block>();

	/**
	 * @return the block or admitted entity (a box 0.6 wide and 1.8 high on its feet) that the ray meets first
	 * within maxDistance, or null.
	 */
	public RayTraceResult rayTrace(Location start, Vector direction, double maxDistance, FluidCollisionMode fluidCollisionMode,
			boolean ignorePassableBlocks, double raySize, Predicate<Entity> filter) {
		double length = Math.sqrt(direction.x * direction.x + direction.y * direction.y + direction.z * direction.z);
		double[] from = {start.x, start.y, start.z}, along = {direction.x / length, direction.y / length, direction.z / length};
		RayTraceResult first = null;
		double nearest = maxDistance;
		for(Block block:blocks) {
			double distance = distance(from, along, new double[]{block.x, block.y, block.z, block.x + 1, block.y + 1, block.z + 1});
			if(distance <= nearest) {
				nearest = distance;
				first = new RayTraceResult(null, block);
			}
		}
		for(Entity entity:entities) {
			double width = 0.3 + raySize;
			double distance = distance(from, along, new double[]{entity.x - width, entity.y - raySize, entity.z - width,
					entity.x + width, entity.y + 1.8 + raySize, entity.z + width});
			if(distance <= nearest && filter.test(entity)) {
				nearest = distance;
				first = new RayTraceResult(entity, null);
			}
		}
		return first;
	}

	/**
	 * @param box lowest x, y, z then highest x, y, z.
	 * @return how far along the ray it enters the box, or infinity when it misses it.
	 */
	static double distance(double[] from, double[] along, double[] box) {
		double enter = 0, leave = Double.POSITIVE_INFINITY;
		for(int i = 0; i < 3; i++) {
			if(along[i] == 0) {
				if(from[i] < box[i] || from[i] > box[i + 3])
					return Double.POSITIVE_INFINITY;
				continue;
			}
			double a = (box[i] - from[i]) / along[i], b = (box[i + 3] - from[i]) / along[i];
			enter = Math.max(enter, Math.min(a, b));
			leave = Math.min(leave, Math.max(a, b));
		}
		return enter <= leave ? enter : Double.POSITIVE_INFINITY;
	}
}
