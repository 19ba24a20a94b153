/*
 * Receives touch and key callbacks from the render view on the UI thread and queues them; the
 * render thread takes each queue whole through getTouchEvents and getKeyEvents. Touch positions
 * are scaled from view pixels to frame buffer pixels, and only presses and releases are kept.
 */
package jp.zenranor.android.game.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.zenranor.android.game.framework.Input;

/**
 * Collects the render view's touches, scaled to frame buffer pixels, and keys until the game asks
 * for them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final int width;
	private final int height;
	/**
	 * Replaced, not cleared, on each get, so a list already handed out never changes afterwards.
	 */
	private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	private List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(View view, int width, int height) {
		this.width = width;
		this.height = height;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// A first finger and any further finger both count as a touch down.
			touchEvent.type = 0;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture is queued as a release, the same as lifting the finger.
			touchEvent.type = 1;
			break;
		default:
			// Moves and other actions are consumed but not queued.
			return true;
		}
		// The action index picks the pointer that went down or up, not always the first.
		int index = event.getActionIndex();
		// View pixels to frame buffer pixels: with a 640-pixel-wide view and width 320, x 300
		// becomes 150.
		touchEvent.x = (int) (event.getX(index) * width / view.getWidth());
		touchEvent.y = (int) (event.getY(index) * height / view.getHeight());
		// The UI thread adds while the render thread swaps the list out, so both lock this object.
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		synchronized (this) {
			keyEvents.add(event);
		}
		// Returning false lets the key go on to the activity's normal dispatch after it is queued.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The caller gets the filled list and later events go into a fresh one.
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
