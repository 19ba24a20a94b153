package jp.zenranor.android.game.framework;

public interface Audio {
	/**
	 * Loads a sound from the app's assets.
	 */
	public Sound newSound(String fileName);
}
