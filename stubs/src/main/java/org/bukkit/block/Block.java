// Stand-in for the Bukkit server API. A solid unit cube at whole coordinates.
package org.bukkit.block;

public class Block {

	public int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
