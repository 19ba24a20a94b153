package jp.zenranor.ConcentrationSushi;

import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.ConcentrationSushi.screen.ConfigScreen;
import jp.zenranor.ConcentrationSushi.screen.GameScreen;
import jp.zenranor.ConcentrationSushi.screen.GraphScreen;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;
import jp.zenranor.ConcentrationSushi.screen.RuleScreen;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameTestBase {
	// Job 2: start, settings and scores open their screens; the back key leaves the app.
	@Test
	public void menuButtonsOpenTheirScreensAndBackLeaves() {
		start();
		tap(160, 275);
		assertTrue(screen() instanceof GameScreen);
		back();
		assertTrue(screen() instanceof MainMenuScreen);

		tap(160, 345);
		assertTrue(screen() instanceof ConfigScreen);
		back();

		// Scores after a finished game still shows the history browser.
		Config.isGame = true;
		tap(160, 415);
		assertTrue(screen() instanceof GraphScreen);
		assertFalse(Config.isGame);
		back();

		assertTrue(screen() instanceof MainMenuScreen);
		assertFalse(game.isFinishing());
		back();
		assertTrue(game.isFinishing());
	}

	// Job 4: settings' rule button opens RuleScreen; its return button and the back key go back.
	@Test
	public void ruleScreenReturnsToSettings() {
		start();
		tap(160, 345);
		tap(60, 330);
		assertTrue(screen() instanceof RuleScreen);
		tap(160, 390);
		assertTrue(screen() instanceof ConfigScreen);

		tap(60, 330);
		assertTrue(screen() instanceof RuleScreen);
		back();
		assertTrue(screen() instanceof ConfigScreen);
	}
}
