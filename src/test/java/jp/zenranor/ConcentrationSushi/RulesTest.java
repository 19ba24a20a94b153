/*
 * Checks two game rules on top of the GameTestBase setup: that every difficulty's score list
 * survives a Config.save and Config.load round trip, and that CardManager deals matched pairs of
 * faces and voices. Each test calls start() before it touches Config or CardManager.
 */
package jp.zenranor.ConcentrationSushi;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Card;
import jp.zenranor.ConcentrationSushi.parts.CardManager;
import jp.zenranor.ConcentrationSushi.parts.Config;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RulesTest extends GameTestBase {
	// config.ini keeps each mode's list on its own line; an empty line loads as an empty list.
	@Test
	public void configSavesAndLoadsEveryScoreList() {
		start();
		Config.scoreList.get(Config.Difficulty.EASY).addAll(Arrays.asList(120, 80));
		Config.scoreList.get(Config.Difficulty.CHALLENGE).add(-3);
		Config.save(game);

		// These changes come after the save, so the asserts below show that load replaces each
		// list: HARD drops the 99 and EASY gets its saved values back.
		Config.scoreList.get(Config.Difficulty.HARD).add(99);
		Config.scoreList.put(Config.Difficulty.EASY, new ArrayList<Integer>());
		Config.load(game);
		assertEquals(Arrays.asList(120, 80), Config.scoreList.get(Config.Difficulty.EASY));
		// HARD was saved as an empty list, so it loads empty.
		assertEquals(Arrays.asList(), Config.scoreList.get(Config.Difficulty.HARD));
		assertEquals(Arrays.asList(-3), Config.scoreList.get(Config.Difficulty.CHALLENGE));
	}

	// A deal is num/2 pairs on positions 0..num-1, each face once, its voice paired by index.
	@Test
	public void dealPairsEachFaceWithItsVoice() {
		start();
		CardManager small = new CardManager(16);
		// Sixteen positions give 8 pairs.
		assertEquals(8, small.cnt);
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)),
				small.cardMap.keySet());
		// Pins the board layout: position 5 must land on this exact rectangle.
		assertEquals(new Rect(86, 110, 160, 190), small.cardMap.get(5).position);

		CardManager all = new CardManager(60);
		Set<Integer> ids = new HashSet<Integer>();
		for (Card card : all.cardMap.values()) {
			ids.add(card.id);
			int twins = 0;
			for (Card other : all.cardMap.values()) {
				// The card matches itself, so a count of 2 means exactly one twin with the same
				// id, image and voice.
				twins += other.id == card.id && other.img == card.img && other.se == card.se ? 1 : 0;
			}
			assertEquals(2, twins);
			if (card.img == Assets.Img.saba) {
				assertSame(Assets.SE.voice_shimesaba, card.se);
			}
			if (card.img == Assets.Img.corn) {
				assertSame(Assets.SE.voice_kornsarada, card.se);
			}
		}
		// Sixty positions give 30 distinct ids, one per face.
		assertEquals(30, ids.size());
		// A fresh deal starts with every card face down.
		assertTrue(all.isAllBack());
	}
}
