/*
 * Shows the main menu and turns taps on its three buttons into screen changes. A touch down inside
 * a button's rectangle records that button in state, and the next touch up opens its screen and
 * clears state. Downs that arrive while a button is already recorded are ignored.
 */
package jp.zenranor.ConcentrationSushi.screen;

import android.graphics.Rect;
import android.view.KeyEvent;

import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Graphics;
import jp.zenranor.android.game.framework.Input;
import jp.zenranor.android.game.framework.Screen;

/**
 * Main menu: start, settings and score history buttons. A button's action runs on touch up.
 */
public class MainMenuScreen extends Screen {
	/**
	 * Holds the button from the last touch down until the touch up acts on it; it stays NONE when
	 * a down misses every button.
	 */
	private int state = State.NONE;
	
	private static class State {
		static final int NONE = 0;
		static final int START = 1;
		static final int CONFIG = 2;
		static final int GRAPH = 3;
	}
	
	/**
	 * Each hit area also gives the draw position of its button.
	 */
	private static class EventMap {
		/**
		 * Rect.contains leaves out the right and bottom edges, so a tap at (160, 275) hits start
		 * but one at y 300 does not.
		 */
		static Rect start = new Rect(60, 250, 260, 300);
		static Rect conf = new Rect(60, 320, 260, 370);
		static Rect graf = new Rect(60, 390, 260, 440);
	}
	
	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Reading the key list drops the keys since the last frame, so they do not build up while
		// this screen runs.
		game.getInput().getKeyEvents();
		
		for(int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent touchevent = touchEvents.get(i);
			
			switch(touchevent.type) {
			case 0: // touch down
				if(state != State.NONE) {
					break;
				}
				
				if(isBound(EventMap.start, touchevent)) {
					state = State.START;
				}
				
				if(isBound(EventMap.conf, touchevent)) {
					state = State.CONFIG;
				}
				
				if(isBound(EventMap.graf, touchevent)) {
					state = State.GRAPH;
				}
				
				break;
			// The button recorded on the down runs wherever the finger lifts, and an up with state
			// NONE does nothing.
			case 1: // touch up
				switch(state) {
				case State.START:
					game.setScreen(new GameScreen(this.game));
					state = State.NONE;
					break;
				case State.CONFIG:
					game.setScreen(new ConfigScreen(this.game));
					state = State.NONE;
					break;
				case State.GRAPH:
					// The score history, not the results of a game.
					Config.isGame = false;
					game.setScreen(new GraphScreen(this.game));
					state = State.NONE;
					break;
				}
				break;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.Img.top, 0, 0);
		g.drawPixmap(Assets.Img.start_bt, EventMap.start.left, EventMap.start.top);
		g.drawPixmap(Assets.Img.conf_bt, EventMap.conf.left, EventMap.conf.top);
		g.drawPixmap(Assets.Img.graf_bt, EventMap.graf.left, EventMap.graf.top);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
	
	@Override
	public boolean dispatchBackKeyEvent(KeyEvent event) {
		// Not handled, so the activity finishes.
		return false;
	}
}
