package jp.zenranor.ConcentrationSushi;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.zenranor.ConcentrationSushi.parts.Card;
import jp.zenranor.ConcentrationSushi.parts.CardManager;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android does and drives it as a player: taps on the render view, back keys
 * through the activity, frames with chosen seconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

	/** Touches down and up at a frame-buffer point, then runs a frame of 1/60 s. */
	protected void tap(int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float vx = (x + 0.5f) * view.getWidth() / 320f, vy = (y + 0.5f) * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		frame(1 / 60f);
	}

	protected void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected int state() {
		return field(screen(), "state");
	}

	protected CardManager cards() {
		return field(screen(), "cardManager");
	}

	/** The board's pairs, each as its two cards. */
	protected List<Card[]> pairs() {
		Map<Integer, Card[]> pairs = new HashMap<Integer, Card[]>();
		for (Card card : cards().cardMap.values()) {
			Card[] pair = pairs.computeIfAbsent(card.id, id -> new Card[2]);
			pair[pair[0] == null ? 0 : 1] = card;
		}
		return new ArrayList<Card[]>(pairs.values());
	}

	/** GameScreen states seen by play. */
	protected Set<Integer> seen = new HashSet<Integer>();

	/**
	 * Runs 0.1 s frames until the board waits for a pick with no card turning, or another screen is
	 * current. Returns the seconds for which every card stood face up.
	 */
	protected float play() {
		Object board = screen();
		float faceUp = 0;
		for (int i = 0; i < 300 && screen() == board; i++) {
			CardManager manager = cards();
			boolean turning = false;
			for (Card card : manager.cardMap.values()) {
				turning |= card.state == Card.BACK || card.state == Card.FRONT;
			}
			if (state() == 0 && !turning && manager.selectCard.size() < 2) {
				break;
			}
			seen.add(state());
			faceUp += manager.isAllFront() ? 0.1f : 0;
			frame(0.1f);
		}
		return faceUp;
	}

	/** Turns up two cards as a player does; returns what play returned after the second. */
	protected float pick(Card first, Card second) {
		tap(first.position.centerX(), first.position.centerY());
		play();
		tap(second.position.centerX(), second.position.centerY());
		return play();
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
