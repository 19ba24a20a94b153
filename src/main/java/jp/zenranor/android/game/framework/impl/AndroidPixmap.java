/*
 * Holds a decoded Bitmap and reports its size in pixels.
 */
package jp.zenranor.android.game.framework.impl;

import android.graphics.Bitmap;

import jp.zenranor.android.game.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	/**
	 * Package-private so AndroidGraphics reads the bitmap directly when drawing.
	 */
	final Bitmap bitmap;

	AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
