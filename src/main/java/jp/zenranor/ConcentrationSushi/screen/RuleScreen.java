/*
 * Shows the rule image with one return button that leads back to ConfigScreen, by touch or by the
 * back key. update turns touch events into the state field, present draws the button's normal or
 * active image from that state, and a touch release or back key release while the state is RETURN
 * switches screens.
 */
package jp.zenranor.ConcentrationSushi.screen;

import android.graphics.Rect;
import android.view.KeyEvent;

import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Graphics;
import jp.zenranor.android.game.framework.Input;
import jp.zenranor.android.game.framework.Screen;

/**
 * Rule page with a return button back to the config screen.
 */
public class RuleScreen extends Screen {
	/**
	 * Stays RETURN from a touch down on the button or a back key press until the matching release.
	 */
	private int state = State.NONE;
	
	private static class State {
		static final int NONE = 0;
		static final int RETURN = 1;
	}
	
	private static class EventMap {
		static Rect rtn = new Rect(18, 368, 302, 412);
	}
	
	public RuleScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Drained here so key events do not pile up in the input between frames.
		game.getInput().getKeyEvents();
		
		for(int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent touchevent = touchEvents.get(i);
			
			switch(touchevent.type) {
			case 0: // touch down
				// A touch down outside the button leaves state as it was.
				if(isBound(EventMap.rtn, touchevent)) {
					state = State.RETURN;
				}
				break;
			case 1: // touch up
				// Any touch release, wherever it lands, acts on a press that began on the button.
				if(state == State.RETURN) {
					game.setScreen(new ConfigScreen(this.game));
					state = State.NONE;
				}
				break;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.Img.rule, 0, 0);
		
		if(state != State.RETURN) {
			g.drawPixmap(Assets.Img.back_bt_normal, EventMap.rtn.left, EventMap.rtn.top);
		} else {
			g.drawPixmap(Assets.Img.back_bt_active, EventMap.rtn.left, EventMap.rtn.top);
		}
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
		// Returns true for every action, so this screen always keeps the back key and the activity
		// never finishes from it.
		switch(event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				state = State.RETURN;
				break;
			case KeyEvent.ACTION_UP:
				game.setScreen(new ConfigScreen(game));
				state = State.NONE;
		}
		return true;
	}
}
