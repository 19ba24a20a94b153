// A small stand-in for AFreeChart's XYPlot, in this project's stubs/, handing the work to the
// JFreeChart XYPlot it wraps.
package org.afree.chart.plot;

import java.awt.BasicStroke;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.renderer.xy.XYSplineRenderer;
import org.afree.graphics.SolidColor;

public class XYPlot {
	private final org.jfree.chart.plot.XYPlot plot;

	public XYPlot(org.jfree.chart.plot.XYPlot plot) {
		this.plot = plot;
	}

	public void setRenderer(XYSplineRenderer renderer) {
		plot.setRenderer(renderer.renderer);
	}

	// The renderer set through setRenderer.
	public XYSplineRenderer getRenderer() {
		// Each call builds a new wrapper and casts, so a renderer that is not a spline renderer
		// throws here; AFreeChart's XYPlot returns its own renderer.
		return new XYSplineRenderer((org.jfree.chart.renderer.xy.XYSplineRenderer) plot.getRenderer());
	}

	public void setRangeGridlineStroke(float width) {
		plot.setRangeGridlineStroke(new BasicStroke(width));
	}

	public void setRangeGridlinePaintType(SolidColor color) {
		plot.setRangeGridlinePaint(color.toAwtColor());
	}

	public void setDomainGridlineStroke(float width) {
		plot.setDomainGridlineStroke(new BasicStroke(width));
	}

	public void setDomainGridlinePaintType(SolidColor color) {
		plot.setDomainGridlinePaint(color.toAwtColor());
	}

	public void setOutlineVisible(boolean visible) {
		plot.setOutlineVisible(visible);
	}

	public void setBackgroundPaintType(SolidColor color) {
		plot.setBackgroundPaint(color.toAwtColor());
	}

	public NumberAxis getDomainAxis() {
		return new NumberAxis(plot.getDomainAxis());
	}

	public NumberAxis getRangeAxis() {
		return new NumberAxis(plot.getRangeAxis());
	}
}
