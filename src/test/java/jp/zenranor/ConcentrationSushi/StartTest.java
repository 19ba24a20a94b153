/*
 * Builds the activity with Robolectric and steps through frames to check the loading sequence end
 * to end, from LoadingScreen to MainMenuScreen.
 */
package jp.zenranor.ConcentrationSushi;

import java.io.File;
import java.nio.file.Files;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.screen.LoadingScreen;
import jp.zenranor.ConcentrationSushi.screen.MainMenuScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTestBase {
	// Job 1: LoadingScreen draws loading.png, loads every image, sound and config.ini, then the menu.
	@Test
	public void startLoadsEverythingAndOpensTheMainMenu() throws Exception {
		game = Robolectric.buildActivity(ConcentrationSushi.class).setup().get();
		assertTrue(screen() instanceof LoadingScreen);
		// The first frame loads loading.png, which is 320 pixels wide.
		frame(0);
		assertEquals(320, Assets.Img.loading.getWidth());
		// The second frame loads the remaining assets and switches to the menu.
		frame(0);

		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(74, Assets.Img.card_back.getWidth());
		assertEquals(80, Assets.Img.kani_normal.getHeight());
		assertNotNull(Assets.SE.voice_nattoumaki);
		File ini = new File(game.getFilesDir(), "config.ini");
		// With no saved settings the file holds 1, then true, then seven empty lines for the empty
		// score lists.
		assertEquals("1\ntrue\n\n\n\n\n\n\n\n", new String(Files.readAllBytes(ini.toPath())));
	}
}
