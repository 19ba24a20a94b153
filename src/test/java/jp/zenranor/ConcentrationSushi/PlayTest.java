/*
 * Plays whole games through taps and frames and checks the board size, memorising time, scoring,
 * endless dealing, leaving a game and the sound effects. The helpers from GameTestBase drive each
 * pick: tap a card, run frames until the board waits again, tap the second card. Scores and combos
 * are read from Config and from the screen's fields by reflection.
 */
package jp.zenranor.ConcentrationSushi;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Card;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.ConcentrationSushi.screen.GameScreen;
import jp.zenranor.ConcentrationSushi.screen.GraphScreen;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayTest extends GameTestBase {
	/**
	 * Sets the difficulty once the menu is showing, then taps the start button.
	 */
	private void startGame(int difficulty) {
		start();
		Config.difficulty = difficulty;
		tap(160, 275);
	}

	// Job 5: reveal for the mode's time, START, a miss, the pairs, COMPLETE, the newest 9 scores.
	@Test
	public void normalBoardIsPlayedToTheResults() {
		// Nine earlier scores, so saving a tenth must drop the oldest.
		Config.scoreList.get(Config.Difficulty.NORMAL).addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
		startGame(Config.Difficulty.NORMAL);
		assertEquals(20, cards().cardMap.size());
		// play steps in 0.1 s frames, so the face-up time lands between 3 and 3.5 s.
		float faceUp = play();
		assertTrue("memorised " + faceUp, faceUp >= 3 && faceUp < 3.5f);
		assertTrue(seen.contains(5));
		assertTrue(cards().isAllBack());

		List<Card[]> pairs = pairs();
		// A miss costs one point and resets the combo to 0.
		pick(pairs.get(0)[0], pairs.get(1)[0]);
		assertEquals(-1, Config.score);
		assertEquals(0, (int) field(screen(), "combo"));
		assertTrue(cards().isAllBack());

		int expected = -1;
		for (int combo = 0; combo < pairs.size() - 1; combo++) {
			pick(pairs.get(combo)[0], pairs.get(combo)[1]);
			// Each pair pays 10 << combo: after three pairs the score is -1 + 10 + 20 + 40 = 69.
			expected += 10 << combo;
			assertEquals(expected, Config.score);
		}
		Card[] last = pairs.get(pairs.size() - 1);
		// The last pair is tapped without play so the test can stop on the COMPLETE banner.
		tap(last[0].position.centerX(), last[0].position.centerY());
		play();
		tap(last[1].position.centerX(), last[1].position.centerY());
		// Runs frames until state is 10 with a nonzero compState.
		while (state() != 10 || (int) field(screen(), "compState") == 0) {
			frame(0.1f);
		}
		// COMPLETE holds at the centre: (320 - 200) / 2.
		assertEquals(60f, field(screen(), "compX"), 0);
		play();
		// With 10 pairs the total is -1 + 10 * 1023 = 10229.
		expected += 10 << (pairs.size() - 1);
		assertEquals(expected, Config.score);
		assertTrue(screen() instanceof GraphScreen);
		// The oldest score 1 is dropped, leaving the newest nine.
		assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, expected), Config.scoreList.get(Config.Difficulty.NORMAL));
	}

	// Job 5: very easy deals 16 cards and shows them longer than hard does.
	@Test
	public void modesSetTheBoardSizeAndMemorisingTime() {
		startGame(Config.Difficulty.V_EASY);
		assertEquals(16, cards().cardMap.size());
		float faceUp = play();
		// Five seconds face up for very easy, one second for hard.
		assertTrue("memorised " + faceUp, faceUp >= 5 && faceUp < 5.5f);

		startGame(Config.Difficulty.HARD);
		assertEquals(20, cards().cardMap.size());
		faceUp = play();
		assertTrue("memorised " + faceUp, faceUp >= 1 && faceUp < 1.5f);
	}

	// Job 6: no memory starts at START with every card face down.
	@Test
	public void noMemoryStartsWithoutReveal() {
		startGame(Config.Difficulty.NO_MEMORY);
		// The board is at state 5 straight away, with no reveal.
		assertEquals(5, state());
		// No frame runs with every card face up.
		assertEquals(0f, play(), 0);
		assertTrue(cards().isAllBack());
	}

	// Job 7: +1 a pair, a new board keeps score and combo, one miss shows all cards and ends.
	@Test
	public void endlessDealsAgainUntilAMiss() {
		startGame(Config.Difficulty.INF);
		play();
		Object first = screen();
		for (Card[] pair : pairs()) {
			pick(pair[0], pair[1]);
		}
		assertTrue(screen() instanceof GameScreen);
		// Clearing the board deals a new GameScreen instance.
		assertNotSame(first, screen());
		// One point per pair over 10 pairs, and the combo counts the same 10.
		assertEquals(10, Config.score);
		assertEquals(10, (int) field(screen(), "combo"));

		play();
		List<Card[]> pairs = pairs();
		float faceUp = pick(pairs.get(0)[0], pairs.get(1)[0]);
		// After the miss every card stays face up for about three seconds before the results.
		assertTrue("all up for " + faceUp, faceUp >= 3 && faceUp < 3.5f);
		// The miss costs nothing in endless mode.
		assertEquals(10, Config.score);
		assertTrue(screen() instanceof GraphScreen);
		assertEquals(Arrays.asList(10), Config.scoreList.get(Config.Difficulty.INF));
	}

	// Job 9: the return button and the back key leave a game for the menu.
	@Test
	public void returnButtonAndBackKeyLeaveTheGame() {
		startGame(Config.Difficulty.NORMAL);
		// The return button near the top right corner.
		tap(294, 16);
		assertTrue(screen() instanceof MainMenuScreen);

		tap(160, 275);
		play();
		// The back key during play also leads to the menu.
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	// Job 12: a voice per card turned up, ok3 on a pair, dame on a miss, nothing with sound off.
	@Test
	public void soundsFollowTheCardsAndAnswers() {
		startGame(Config.Difficulty.NO_MEMORY);
		play();
		List<Card[]> pairs = pairs();
		Card a = pairs.get(0)[0], b = pairs.get(1)[0], c = pairs.get(2)[0];
		// Robolectric's SoundPool shadow records each play, read from AndroidAudio's soundPool by
		// reflection.
		List<?> pool = field(shadowOf((SoundPool) field(game.getAudio(), "soundPool")), "playedSounds");
		pick(a, b);
		// Two card voices and the miss sound.
		assertEquals(3, pool.size());

		final List<String> played = new ArrayList<String>();
		// Sound has one method, so lambdas replace the effects to record their order.
		Assets.SE.ok3 = volume -> played.add("ok3");
		Assets.SE.dame = volume -> played.add("dame");
		for (final Card card : cards().cardMap.values()) {
			card.se = volume -> played.add("voice" + card.id);
		}
		pick(b, c);
		// Both cards of a pair share an id, so the same voice plays twice before ok3.
		pick(a, pairs.get(0)[1]);
		assertEquals(Arrays.asList("voice" + b.id, "voice" + c.id, "dame", "voice" + a.id, "voice" + a.id, "ok3"),
				played);

		played.clear();
		// With sound off neither the miss nor the pair plays anything.
		Config.isSound = false;
		pick(b, c);
		pick(pairs.get(1)[1], b);
		assertEquals(Arrays.asList(), played);
	}
}
