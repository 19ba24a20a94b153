/*
 * A loaded sound effect, started at a volume on each call.
 */
package jp.zenranor.android.game.framework;

public interface Sound {
	public void play(float volume);
}
