/*
 * Runs the game loop on its own thread: each pass locks the surface, updates and presents the
 * current screen into the frame buffer, then stretches the frame buffer over the surface. resume
 * starts the thread and pause stops it and waits for it to end.
 */
package jp.zenranor.android.game.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.zenranor.android.game.framework.Screen;

/**
 * While resumed, its thread runs the current screen's update and present once a frame and draws
 * the frame buffer scaled onto the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final SurfaceHolder holder;
	private Thread renderThread;
	/**
	 * volatile so the render thread sees the false written by pause on the UI thread and leaves
	 * its loop.
	 */
	private volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Returns null while no surface exists yet, for example just after resume.
			Canvas canvas = holder.lockCanvas();
			if (canvas == null) {
				// サーフェスがまだ無い
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
				// Restarted so the time spent waiting is not counted into the next frame's
				// deltaTime.
				startTime = System.nanoTime();
				continue;
			}
			// Nanoseconds to seconds: a 16,666,667 ns gap gives about 0.0167 s.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			Screen screen = game.getCurrentScreen();
			screen.update(deltaTime);
			screen.present(deltaTime);

			// The clip bounds cover the whole surface, so the 320x480 frame buffer is scaled to
			// fill it.
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		// Retries the join after an interrupt, so pause returns only once the render thread has
		// ended and no frame can still be running.
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
			}
		}
	}
}
