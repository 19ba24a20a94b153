/*
 * Creates the 320x480 frame buffer and hands it to the render view, graphics and input, so drawing
 * and touch coordinates share its pixels. It holds the current screen, forwards activity lifecycle
 * calls to it and to the render thread, and offers it the back key before the default handling.
 * Screens call setScreen from their update to replace themselves.
 */
package jp.zenranor.android.game.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.zenranor.android.game.framework.Audio;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Graphics;
import jp.zenranor.android.game.framework.Input;
import jp.zenranor.android.game.framework.Screen;

/**
 * Activity that runs a game's screens in a 320x480 frame buffer, shown scaled by the render view.
 * The manifest gives it a full screen portrait window with no title bar.
 */
public abstract class AndroidGame extends Activity implements Game {
	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Audio audio;
	private Input input;
	private Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// RGB_565 has no alpha channel, so the frame buffer is always opaque.
		Bitmap frameBuffer = Bitmap.createBitmap(320, 480, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		// The subclass picks the first screen through Game.getStartScreen.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the render thread starts calling it.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread is joined first, so no update or present runs while the screen pauses
		// or is disposed.
		renderView.pause();
		screen.pause();
		// dispose runs only when the activity is finishing; a plain pause keeps the screen for the
		// next onResume.
		if (isFinishing()) {
			screen.dispose();
		}
	}

	// 戻るキーは現在の画面へ渡し、処理されなければ既定の動作（終了）
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key goes to the screen; when it returns false, as MainMenuScreen does, the
		// default handling finishes the activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && screen.dispatchBackKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// The new screen gets one update with zero seconds before any present; screens that read
		// touches in update also drain events queued before the switch.
		screen.update(0);
		// Assigned last, so getCurrentScreen keeps returning the old screen until the new one has
		// resumed and updated.
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}
}
