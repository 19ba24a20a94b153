package jp.zenranor.android.game.framework;

import android.graphics.Rect;
import android.view.KeyEvent;

/**
 * One screen of a game. The render loop calls update, then present, once a frame.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	/**
	 * Returns true when the screen handled the back key; false leaves it to the activity.
	 */
	public abstract boolean dispatchBackKeyEvent(KeyEvent event);

	// タッチ位置が矩形の中か調べる
	public boolean isBound(Rect rect, Input.TouchEvent event) {
		return rect.contains(event.x, event.y);
	}
}
