// A small stand-in for AFreeChart's NumberAxis (also standing in for the axis type XYPlot returns),
// in this project's stubs/, handing the work to the JFreeChart axis it wraps.
package org.afree.chart.axis;

import org.afree.graphics.SolidColor;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.ValueAxis;

public class NumberAxis {
	private final ValueAxis axis;

	public NumberAxis(ValueAxis axis) {
		this.axis = axis;
	}

	public static TickUnitSource createIntegerTickUnits() {
		return org.jfree.chart.axis.NumberAxis.createIntegerTickUnits();
	}

	public void setAxisLineVisible(boolean visible) {
		axis.setAxisLineVisible(visible);
	}

	public void setTickMarksVisible(boolean visible) {
		axis.setTickMarksVisible(visible);
	}

	public void setTickLabelPaintType(SolidColor color) {
		axis.setTickLabelPaint(color.toAwtColor());
	}

	public void setStandardTickUnits(TickUnitSource units) {
		axis.setStandardTickUnits(units);
	}
}
