package jp.zenranor.android.game.framework;

public interface Graphics {
	public static enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}

	/**
	 * Loads an image from the app's assets.
	 */
	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * Width of the frame buffer.
	 */
	public int getWidth();

	public int getHeight();
}
