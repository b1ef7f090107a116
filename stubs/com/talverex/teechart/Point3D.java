// Stand-in for the absent chart-library core: a 3D point.
package com.talverex.teechart;

/**
 * A point in chart pixels with a depth.
 */
public class Point3D {

	public int x;
	public int y;
	public int z;

	public Point3D(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
