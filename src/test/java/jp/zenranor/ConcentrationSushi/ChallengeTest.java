/*
 * Drives the challenge mode through the real screens, answering each stage's dialog on the
 * Robolectric main looper. The first test clears all five stages with one miss each and checks
 * that score and combo carry over and that only the final total is saved; the second checks that
 * cancelling a stage or leaving a later one starts the challenge again from its first stage.
 */
package jp.zenranor.ConcentrationSushi;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Card;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.ConcentrationSushi.screen.GraphScreen;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChallengeTest extends GameTestBase {
	private void idleMainLooper() {
		// Robolectric holds posted work on the main looper until idled, so the dialog appears only
		// after this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog stageDialog() {
		idleMainLooper();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Answers the stage dialog with OK; returns the stage name it showed. */
	private String okStage() {
		AlertDialog dialog = stageDialog();
		// The dialog's message is the stage name the test compares against.
		String name = shadowOf(dialog).getMessage().toString();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMainLooper();
		return name;
	}

	/** Misses once, then clears the board. */
	private int clearStage() {
		play();
		List<Card[]> pairs = pairs();
		// The first cards of two different pairs never match, so this is always one miss.
		pick(pairs.get(0)[0], pairs.get(1)[0]);
		for (Card[] pair : pairs) {
			pick(pair[0], pair[1]);
		}
		// After a miss and then every pair, the combo equals the board's pair count.
		return pairs.size();
	}

	private void startChallenge() {
		Config.difficulty = Config.Difficulty.CHALLENGE;
		// Inside MainMenuScreen's start button, which spans 60..260 by 250..300.
		tap(160, 275);
	}

	// Job 8: five stages in order, score and combo carried, the end saved under challenge.
	@Test
	public void challengeRunsFiveStagesCarryingScoreAndCombo() {
		start();
		startChallenge();
		String[] stages = { "超やさしい", "やさしい", "ふつう", "むずかしい", "暗記無し" };
		int score = 0, combo = 0;
		for (String stage : stages) {
			assertEquals(stage, okStage());
			assertEquals(score, Config.score);
			assertEquals(combo, (int) field(screen(), "combo"));
			combo = clearStage();
			// The miss costs 1 and pairs pay 10, 20, 40 and so on; with 8 pairs that adds 10 * 255
			// - 1 = 2549.
			score += 10 * ((1 << combo) - 1) - 1;
		}
		assertTrue(screen() instanceof GraphScreen);
		assertEquals(Config.Difficulty.CHALLENGE, Config.difficulty);
		// Only the total of all five stages is saved, as one entry.
		assertEquals(Arrays.asList(score), Config.scoreList.get(Config.Difficulty.CHALLENGE));
	}

	// Jobs 8 and 9: cancelling a stage, or leaving a later one, starts the challenge over.
	@Test
	public void cancelOrLeavingStartsTheChallengeOver() {
		start();
		startChallenge();
		// Cancelling the first stage's dialog goes back to the menu.
		stageDialog().cancel();
		idleMainLooper();
		assertTrue(screen() instanceof MainMenuScreen);

		startChallenge();
		assertEquals("超やさしい", okStage());
		clearStage();
		assertEquals("やさしい", okStage());
		// The back key during the second stage leaves for the menu while the difficulty stays
		// CHALLENGE.
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(Config.Difficulty.CHALLENGE, Config.difficulty);

		tap(160, 275);
		// The restart begins at the first stage again, not where the player left.
		assertEquals("超やさしい", okStage());
	}
}
