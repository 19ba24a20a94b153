// A small stand-in for AFreeChart's PlotOrientation, in this project's stubs/; ChartFactory maps
// it to JFreeChart's. The game only uses VERTICAL.
package org.afree.chart.plot;

public enum PlotOrientation {
	VERTICAL
}
