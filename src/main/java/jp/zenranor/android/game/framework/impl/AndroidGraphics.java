/*
 * Wraps a Canvas over the frame buffer so screens draw images, text and AFreeChart charts into it
 * in frame buffer pixels. newPixmap decodes images from the assets into AndroidPixmap, whose
 * bitmap the draw methods read directly.
 */
package jp.zenranor.android.game.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import jp.zenranor.android.game.framework.Graphics;
import jp.zenranor.android.game.framework.Pixmap;

import org.afree.chart.AFreeChart;
import org.afree.graphics.geom.RectShape;

/**
 * Draws into the frame buffer, in its pixels.
 */
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Bitmap frameBuffer;
	private final Canvas canvas;
	/**
	 * One Paint shared by every drawText call; each call sets size, alignment and colour again.
	 */
	private final Paint paint = new Paint();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inPreferredConfig is a request to the decoder; any format other than RGB565 and ARGB4444
		// decodes as ARGB_8888.
		if (format == PixmapFormat.RGB565) {
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		} else if (format == PixmapFormat.ARGB4444) {
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		} else {
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode instead of throwing.
			if (bitmap == null) {
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			}
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// Only works with pixmaps made by newPixmap, since it casts to AndroidPixmap.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	/**
	 * Applies matrix (a card's horizontal scale) to the image, then places it at x, y.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, Matrix matrix) {
		// Copied so the caller's matrix keeps no translation. The translation is applied after the
		// given transform: a horizontal scale of 0.5 on an 80-pixel-wide image at x 100 draws it
		// from 100 to 140.
		Matrix m = new Matrix(matrix);
		m.postTranslate(x, y);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, m, null);
	}

	/**
	 * y is the baseline.
	 */
	public void drawText(String text, int x, int y, int size, Paint.Align align, int color) {
		paint.setTextSize(size);
		paint.setTextAlign(align);
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);
	}

	public void drawGraph(AFreeChart chart, Rect rect) {
		// RectShape takes x, y, width and height, so Rect(10, 90, 310, 320) becomes 10, 90, 300,
		// 230.
		chart.draw(canvas, new RectShape(rect.left, rect.top, rect.width(), rect.height()));
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
