// A small stand-in for AFreeChart's ChartFactory, in this project's stubs/, handing the work to
// JFreeChart's ChartFactory.
package org.afree.chart;

import org.afree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;

public class ChartFactory {
	public static AFreeChart createXYLineChart(String title, String xAxisLabel, String yAxisLabel,
			XYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
		// VERTICAL is the only orientation the stub has.
		return new AFreeChart(org.jfree.chart.ChartFactory.createXYLineChart(title, xAxisLabel, yAxisLabel,
				dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, legend, tooltips, urls));
	}
}
