// A small stand-in for AFreeChart's XYSplineRenderer, in this project's stubs/, handing the work
// to the JFreeChart XYSplineRenderer it wraps.
package org.afree.chart.renderer.xy;

import org.afree.graphics.SolidColor;

public class XYSplineRenderer {
	public final org.jfree.chart.renderer.xy.XYSplineRenderer renderer;

	public XYSplineRenderer(int precision) {
		this(new org.jfree.chart.renderer.xy.XYSplineRenderer(precision));
	}

	public XYSplineRenderer(org.jfree.chart.renderer.xy.XYSplineRenderer renderer) {
		this.renderer = renderer;
	}

	public void setSeriesPaintType(int series, SolidColor color) {
		renderer.setSeriesPaint(series, color.toAwtColor());
	}
}
