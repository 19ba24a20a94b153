// A small stand-in for AFreeChart's RectShape, in this project's stubs/: the canvas area that
// AFreeChart.draw renders the JFreeChart chart into.
package org.afree.graphics.geom;

public class RectShape {
	public final double x, y, width, height;

	public RectShape(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
