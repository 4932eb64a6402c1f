// Stand-in: the horizontal ones, in the order of the game's 2D values: yaw 0 south, 90 west, 180 north, -90 east.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction fromYRot(double yRot) {
		return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}
}
