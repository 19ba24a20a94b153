// A small stand-in for AFreeChart's AFreeChart, in this project's stubs/: it holds a JFreeChart
// and draws it onto an Android Canvas through a BufferedImage.
package org.afree.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.afree.chart.plot.XYPlot;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.RectShape;
import org.jfree.chart.JFreeChart;

public class AFreeChart {
	private final JFreeChart chart;

	AFreeChart(JFreeChart chart) {
		this.chart = chart;
	}

	public void setBackgroundPaintType(SolidColor color) {
		chart.setBackgroundPaint(color.toAwtColor());
	}

	public void setBorderVisible(boolean visible) {
		chart.setBorderVisible(visible);
	}

	public XYPlot getXYPlot() {
		return new XYPlot(chart.getXYPlot());
	}

	public void draw(Canvas canvas, RectShape area) {
		int w = (int) area.width, h = (int) area.height;
		// A new TYPE_INT_ARGB image is fully transparent, so transparent chart paint shows through.
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		chart.draw(g2, new Rectangle2D.Double(0, 0, w, h));
		g2.dispose();
		int[] px = new int[w * h];
		image.getRGB(0, 0, w, h, px, 0, w);
		canvas.drawBitmap(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888), (float) area.x, (float) area.y, null);
	}
}
