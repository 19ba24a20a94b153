/*
 * Serves as the game's entry class: when the framework asks for the first screen, it returns a new
 * LoadingScreen bound to this game.
 */
package jp.zenranor.ConcentrationSushi;

import jp.zenranor.ConcentrationSushi.screen.LoadingScreen;
import jp.zenranor.android.game.framework.Screen;
import jp.zenranor.android.game.framework.impl.AndroidGame;

public class ConcentrationSushi extends AndroidGame {

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

}
