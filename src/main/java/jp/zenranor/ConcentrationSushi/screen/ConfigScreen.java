/*
 * Lets the player pick a difficulty, switch sound on or off, open the rules, or go back to the
 * main menu. A touch-down over a button only records that button in state. The matching touch-up
 * applies it: it writes Config.difficulty or Config.isSound, opens RuleScreen, or saves Config and
 * shows MainMenuScreen, and then clears state to NONE. present reads state and the Config values
 * every frame, so a button looks pressed while it is held and stays lit while it is the current
 * setting. The back key takes the same press-then-release path as the return button.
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
import jp.zenranor.android.game.framework.impl.AndroidGame;

public class ConfigScreen extends Screen {
	/**
	 * Button held since the last touch-down, or NONE when none is. update and dispatchBackKeyEvent
	 * set it, and present reads it to draw the pressed image.
	 */
	private int state = State.NONE;
	
	/**
	 * Button codes for state, kept apart from the Config.Difficulty values; update maps each code
	 * to its setting on touch-up.
	 */
	private static class State {
		static final int NONE = 0;
		static final int EASY = 1;
		static final int NORMAL = 2;
		static final int HARD = 3;
		static final int VEASY = 4;
		static final int INF = 5;
		static final int NOMEMORY = 6;
		static final int CHALLENGE = 7;
		static final int SOUNDON = 8;
		static final int SOUNDOFF = 9;
		static final int RULE = 10;
		static final int RETURN = 11;
	}
	
	/**
	 * Hit areas in screen pixels, also used as the top-left draw position in present, so moving a
	 * rectangle moves both the image and its touch area. None of the rectangles overlap, so a
	 * touch matches at most one of them.
	 */
	private static class EventMap {
		static Rect veasy = new Rect(18, 78, 108, 143);
		static Rect easy = new Rect(115, 78, 205, 143);
		static Rect normal = new Rect(212, 78, 302, 143);
		static Rect hard = new Rect(18, 150, 108, 215);
		static Rect nomemory = new Rect(115, 150, 205, 215);
		static Rect challenge = new Rect(212, 150, 302, 215);
		static Rect inf = new Rect(18, 222, 208, 287);
		static Rect rule = new Rect(18, 310, 108, 355);
		static Rect rtn = new Rect(18, 368, 302, 412);
		static Rect soundoff = new Rect(235, 319, 297, 346);
		static Rect soundon = new Rect(163, 319, 207, 346);
	}
	
	public ConfigScreen(Game game) {
		super(game);
		
	}

	/**
	 * A setting changes only on release. The release applies whatever was pressed, even if the
	 * finger has since moved off that button.
	 */
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		for(int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent touchevent = touchEvents.get(i);
			
			switch(touchevent.type) {
			case 0: // touch down
				// While a button is held, further touch-downs, such as a second finger, cannot
				// change the target until the release clears state.
				if(state != State.NONE) {
					break;
				}
				
				if(isBound(EventMap.easy, touchevent)) {
					state = State.EASY;
				}
				
				if(isBound(EventMap.normal, touchevent)) {
					state = State.NORMAL;
				}
				
				if(isBound(EventMap.hard, touchevent)) {
					state = State.HARD;
				}
				
				if(isBound(EventMap.veasy, touchevent)) {
					state = State.VEASY;
				}
				
				if(isBound(EventMap.inf, touchevent)) {
					state = State.INF;
				}
				
				if(isBound(EventMap.nomemory, touchevent)) {
					state = State.NOMEMORY;
				}
				
				if(isBound(EventMap.challenge, touchevent)) {
					state = State.CHALLENGE;
				}
				
				if(isBound(EventMap.soundon, touchevent)) {
					state = State.SOUNDON;
				}
				
				if(isBound(EventMap.soundoff, touchevent)) {
					state = State.SOUNDOFF;
				}
				
				if(isBound(EventMap.rule, touchevent)) {
					state = State.RULE;
				}
				
				if(isBound(EventMap.rtn, touchevent)) {
					state = State.RETURN;
				}
				
				break;
			// When state is NONE, for example after a touch-down outside every button, no case
			// matches and the release does nothing.
			case 1: // touch up
				switch(state) {
				case State.EASY:
					Config.difficulty = Config.Difficulty.EASY;
					state = State.NONE;
					break;
				case State.NORMAL:
					Config.difficulty = Config.Difficulty.NORMAL;
					state = State.NONE;
					break;
				case State.HARD:
					Config.difficulty = Config.Difficulty.HARD;
					state = State.NONE;
					break;
				case State.VEASY:
					Config.difficulty = Config.Difficulty.V_EASY;
					state = State.NONE;
					break;
				case State.INF:
					Config.difficulty = Config.Difficulty.INF;
					state = State.NONE;
					break;
				case State.NOMEMORY:
					Config.difficulty = Config.Difficulty.NO_MEMORY;
					state = State.NONE;
					break;
				case State.CHALLENGE:
					Config.difficulty = Config.Difficulty.CHALLENGE;
					state = State.NONE;
					break;
				case State.SOUNDON:
					Config.isSound = true;
					state = State.NONE;
					break;
				case State.SOUNDOFF:
					Config.isSound = false;
					state = State.NONE;
					break;
				case State.RULE:
					// Config.save is called only when leaving through the return button or the
					// back key, so changes made before opening the rules are not saved here.
					game.setScreen(new RuleScreen(this.game));
					state = State.NONE;
					break;
				case State.RETURN:
					// Saving comes before the screen change, so the chosen difficulty and sound
					// flag are written before the menu takes over.
					Config.save((AndroidGame)game);
					game.setScreen(new MainMenuScreen(this.game));
					state = State.NONE;
					break;
				}
				break;
			}
		}
	}

	/**
	 * Draws from back to front: the backdrop, then the screen image, then each button at its
	 * EventMap corner in its normal or active image.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.Img.b_alpha, 0, 0);
		
		g.drawPixmap(Assets.Img.config, 0, 0);
		
		// A button is drawn active when it is the current setting or is being held. With
		// Hard set and Easy held, both Hard and Easy show active.
		if(Config.difficulty != Config.Difficulty.EASY && state != State.EASY) {
			g.drawPixmap(Assets.Img.conf_easy_bt_normal, EventMap.easy.left, EventMap.easy.top);
		} else {
			g.drawPixmap(Assets.Img.conf_easy_bt_active, EventMap.easy.left, EventMap.easy.top);
		}
		
		if(Config.difficulty != Config.Difficulty.NORMAL && state != State.NORMAL) {
			g.drawPixmap(Assets.Img.conf_normal_bt_normal, EventMap.normal.left, EventMap.normal.top);
		} else {
			g.drawPixmap(Assets.Img.conf_normal_bt_active, EventMap.normal.left, EventMap.normal.top);
		}
		
		if(Config.difficulty != Config.Difficulty.HARD && state != State.HARD) {
			g.drawPixmap(Assets.Img.conf_difi_bt_normal, EventMap.hard.left, EventMap.hard.top);
		} else {
			g.drawPixmap(Assets.Img.conf_difi_bt_active, EventMap.hard.left, EventMap.hard.top);
		}
		
		if(Config.difficulty != Config.Difficulty.V_EASY && state != State.VEASY) {
			g.drawPixmap(Assets.Img.conf_very_easy_bt_normal, EventMap.veasy.left, EventMap.veasy.top);
		} else {
			g.drawPixmap(Assets.Img.conf_very_easy_bt_active, EventMap.veasy.left, EventMap.veasy.top);
		}
		
		if(Config.difficulty != Config.Difficulty.INF && state != State.INF) {
			g.drawPixmap(Assets.Img.conf_infi_bt_normal, EventMap.inf.left, EventMap.inf.top);
		} else {
			g.drawPixmap(Assets.Img.conf_infi_bt_active, EventMap.inf.left, EventMap.inf.top);
		}
		
		if(Config.difficulty != Config.Difficulty.NO_MEMORY && state != State.NOMEMORY) {
			g.drawPixmap(Assets.Img.conf_nomemo_bt_normal, EventMap.nomemory.left, EventMap.nomemory.top);
		} else {
			g.drawPixmap(Assets.Img.conf_nomemo_bt_active, EventMap.nomemory.left, EventMap.nomemory.top);
		}
		
		if(Config.difficulty != Config.Difficulty.CHALLENGE && state != State.CHALLENGE) {
			g.drawPixmap(Assets.Img.conf_challenge_bt_normal, EventMap.challenge.left, EventMap.challenge.top);
		} else {
			g.drawPixmap(Assets.Img.conf_challenge_bt_active, EventMap.challenge.left, EventMap.challenge.top);
		}
		// The sound panel is drawn first, so the On and Off buttons and the divider at 217,319
		// appear on top of it.
		g.drawPixmap(Assets.Img.conf_sound_bg, 115, 310);
		
		// On is lit while sound is enabled or On is held, and Off uses the opposite test. When
		// neither button is held, exactly one of them is lit.
		if(!Config.isSound && state != State.SOUNDON) {
			g.drawPixmap(Assets.Img.conf_sound_on_normal, EventMap.soundon.left, EventMap.soundon.top);
		} else {
			g.drawPixmap(Assets.Img.conf_sound_on_active, EventMap.soundon.left, EventMap.soundon.top);
		}
		g.drawPixmap(Assets.Img.conf_sound_sla, 217, 319);
		if(Config.isSound && state != State.SOUNDOFF) {
			g.drawPixmap(Assets.Img.conf_sound_off_normal, EventMap.soundoff.left, EventMap.soundoff.top);
		} else {
			g.drawPixmap(Assets.Img.conf_sound_off_active, EventMap.soundoff.left, EventMap.soundoff.top);
		}
		
		// Rules and return are actions, not settings, so they light only while held.
		if(state != State.RULE) {
			g.drawPixmap(Assets.Img.conf_rule_bt_normal, EventMap.rule.left, EventMap.rule.top);
		} else {
			g.drawPixmap(Assets.Img.conf_rule_bt_active, EventMap.rule.left, EventMap.rule.top);
		}
		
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
	
	/**
	 * ACTION_DOWN lights the return button through state, and ACTION_UP saves Config and opens the
	 * main menu. Other actions change nothing, and every case returns true.
	 */
	@Override
	public boolean dispatchBackKeyEvent(KeyEvent event) {
		switch(event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				state = State.RETURN;
				break;
			case KeyEvent.ACTION_UP:
				Config.save((AndroidGame)game);
				game.setScreen(new MainMenuScreen(game));
				state = State.NONE;
		}
		return true;
	}
}
