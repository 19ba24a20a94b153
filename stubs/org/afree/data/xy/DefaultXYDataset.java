// A small stand-in for AFreeChart's DefaultXYDataset, in this project's stubs/: it is JFreeChart's
// DefaultXYDataset (addSeries(key, new double[][] { xs, ys }); NaN y values leave gaps).
package org.afree.data.xy;

public class DefaultXYDataset extends org.jfree.data.xy.DefaultXYDataset {
}
