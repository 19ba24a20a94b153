/*
 * Drives the settings screen by tapping fixed screen coordinates and checks that each tap updates
 * Config. It then restarts the game to show that the chosen mode, the sound switch and a score
 * list were saved and read back.
 */
package jp.zenranor.ConcentrationSushi;

import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends GameTestBase {
	// Job 3: each mode and the sound switch, saved on return and read back at the next start.
	@Test
	public void settingsChooseEachModeAndSurviveARestart() {
		start();
		// From the main menu, this tap opens the settings screen.
		tap(160, 345);
		int[][] modes = { { 60, 110, Config.Difficulty.V_EASY }, { 160, 110, Config.Difficulty.EASY },
				{ 250, 110, Config.Difficulty.NORMAL }, { 60, 180, Config.Difficulty.HARD },
				{ 160, 180, Config.Difficulty.NO_MEMORY }, { 250, 180, Config.Difficulty.CHALLENGE },
				{ 100, 250, Config.Difficulty.INF } };
		for (int[] mode : modes) {
			tap(mode[0], mode[1]);
			assertEquals(mode[2], Config.difficulty);
		}
		// A tap at 260,330 turns sound off and a tap at 185,330 turns it on. The tap at 99 leaves
		// sound off for the check after the restart.
		tap(260, 330);
		assertFalse(Config.isSound);
		tap(185, 330);
		assertTrue(Config.isSound);
		tap(260, 330);
		// The score is added directly to the list, so it is only kept if returning through 160,390
		// saves the config.
		Config.scoreList.get(Config.Difficulty.HARD).add(42);
		tap(160, 390);
		assertTrue(screen() instanceof MainMenuScreen);

		// The asserts that follow check what start reads back.
		resetConfig();
		start();
		assertEquals(Config.Difficulty.INF, Config.difficulty);
		assertFalse(Config.isSound);
		assertEquals(42, (int) Config.scoreList.get(Config.Difficulty.HARD).get(0));
	}
}
