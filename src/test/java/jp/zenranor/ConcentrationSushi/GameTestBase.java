package jp.zenranor.ConcentrationSushi;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Android does and drives it as a player: taps on the render view, back keys
 * through the activity, frames with chosen seconds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ConcentrationSushi game;

	@Before
	public void resetConfig() {
		// Config keeps its settings in static fields, which outlive one test.
		Config.difficulty = Config.Difficulty.NORMAL;
		Config.isGame = false;
		Config.isSound = true;
		Config.score = 0;
		Config.combo = 0;
		Config.chaDiff = -99;
		Config.isNext = true;
		for (int key = 0; key < 7; key++) {
			Config.scoreList.put(key, new ArrayList<Integer>());
		}
	}

	/** Launches the activity and runs LoadingScreen's two frames, which end on the main menu. */
	protected void start() {
		game = Robolectric.buildActivity(ConcentrationSushi.class).setup().get();
		frame(0);
		frame(0);
	}

	protected Screen screen() {
		return game.getCurrentScreen();
	}

	protected void frame(float seconds) {
		Screen screen = game.getCurrentScreen();
		screen.update(seconds);
		screen.present(seconds);
	}

	protected void frames(int count, float seconds) {
		for (int i = 0; i < count; i++) {
			frame(seconds);
		}
	}

	/** Touches down and up at a frame-buffer point, then runs a frame. */
	protected void tap(int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float vx = (x + 0.5f) * view.getWidth() / 320f, vy = (y + 0.5f) * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		frame(0);
	}

	protected void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected void idleMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
