/*
 * Checks the result and history charts by reading pixels from the frame buffer, found by
 * reflection on AndroidGraphics. lineRight locates the chart line by its colour, so the tests can
 * tell whether a mode's scores drew a line and how far right it reaches. The first test ends an
 * endless game and uses the retry and top buttons; the second walks the history arrows through all
 * seven modes.
 */
package jp.zenranor.ConcentrationSushi;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.ConcentrationSushi.screen.GameScreen;
import jp.zenranor.ConcentrationSushi.screen.GraphScreen;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class GraphTest extends GameTestBase {
	private Bitmap frameBuffer() {
		// AndroidGraphics keeps the frame buffer private, so it is read by reflection.
		return field(game.getGraphics(), "frameBuffer");
	}

	/** The rightmost x of the chart line's colour (#7f7fff) in the chart area, or -1. */
	private int lineRight() {
		int right = -1;
		// Scans rows 92 to 319 across the full width; the ±12 tolerance on red and green allows
		// for anti-aliased edge pixels.
		for (int y = 92; y < 320; y++) {
			for (int x = 0; x < 320; x++) {
				int pixel = frameBuffer().getPixel(x, y);
				if (Color.blue(pixel) > 0xf0 && Math.abs(Color.red(pixel) - 0x7f) < 12
						&& Math.abs(Color.green(pixel) - 0x7f) < 12) {
					right = x;
				}
			}
		}
		return right;
	}

	// Job 10: after a game, the mode's chart and score; retry plays it again, top goes to the menu.
	@Test
	public void resultsShowTheModeAndRetryOrTop() {
		// Eight earlier scores, so the new one is the ninth point on the chart.
		Config.scoreList.get(Config.Difficulty.INF).addAll(Arrays.asList(3, 9, 4, 12, 7, 1, 6, 8));
		start();
		Config.difficulty = Config.Difficulty.INF;
		tap(160, 275);
		play();
		// A miss ends an endless game, which goes straight to the results.
		pick(pairs().get(0)[0], pairs().get(1)[0]);
		assertTrue(screen() instanceof GraphScreen);
		assertEquals(Config.Difficulty.INF, (int) field(screen(), "disp"));
		// One frame is needed for present to draw the chart before pixels are read.
		frame(0.1f);
		// With nine points the line reaches past x 250.
		assertTrue(lineRight() > 250);

		// Retry plays the same mode again.
		tap(80, 370);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(Config.Difficulty.INF, Config.difficulty);
		play();
		pick(pairs().get(0)[0], pairs().get(1)[0]);
		// The top button goes to the main menu.
		tap(240, 370);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	// Job 11: the arrows walk the seven modes' charts and stop at both ends.
	@Test
	public void historyWalksTheSevenModes() {
		Config.scoreList.get(Config.Difficulty.EASY).addAll(Arrays.asList(10, 50, 20));
		start();
		// The scores button of the main menu opens the history browser.
		tap(160, 415);
		frame(0.1f);
		// Samples a title pixel so that a later mode can be shown to draw a different title.
		int title = frameBuffer().getPixel(4, 64);
		int right = lineRight();
		// EASY's three scores draw a line ending left of x 160.
		assertTrue(right > 0 && right < 160);

		// The left arrow does nothing at the first mode; disp stays 0.
		tap(40, 360);
		assertEquals(0, (int) field(screen(), "disp"));
		tap(277, 360);
		frame(0.1f);
		// The next mode has no scores, so no line is drawn.
		assertEquals(-1, lineRight());
		assertNotEquals(title, frameBuffer().getPixel(4, 64));
		// The first right tap reached 1, six more try to reach 7, and disp stops at 6.
		for (int i = 0; i < 6; i++) {
			tap(277, 360);
		}
		assertEquals(6, (int) field(screen(), "disp"));

		// The bottom button returns to the main menu.
		tap(160, 405);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
