package jp.zenranor.android.game.framework;

import android.view.KeyEvent;

import java.util.List;

public interface Input {
	/**
	 * A touch in frame buffer pixels. type is 0 for down and 1 for up.
	 */
	public static class TouchEvent {
		public int type;
		public int x, y;
	}

	/**
	 * The touches since the last call.
	 */
	public List<TouchEvent> getTouchEvents();

	/**
	 * The keys since the last call.
	 */
	public List<KeyEvent> getKeyEvents();
}
