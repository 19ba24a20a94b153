package jp.zenranor.android.game.framework;

/**
 * A game: the input, graphics and audio its screens use, and the screen that runs now.
 */
public interface Game {
	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	/**
	 * Pauses and disposes the current screen, then resumes and updates the new one before it
	 * becomes current.
	 */
	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
