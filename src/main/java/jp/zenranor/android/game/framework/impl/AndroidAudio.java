/*
 * Loads sound effects from the app's assets into one shared SoundPool and wraps each load's id in
 * an AndroidSound that plays it.
 */
package jp.zenranor.android.game.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import jp.zenranor.android.game.framework.Audio;
import jp.zenranor.android.game.framework.Sound;

public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then adjust the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sounds can play at once.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			// SoundPool.load returns the id at once while decoding goes on in the background; the
			// descriptor is closed when the try block ends.
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
