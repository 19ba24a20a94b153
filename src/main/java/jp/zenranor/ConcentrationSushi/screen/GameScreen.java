/*
 * Plays one board of a card-matching game, then hands off to the next board, the main menu, or
 * GraphScreen. The constructor resolves the difficulty, stepping challenge runs through their
 * stages, and carries score and combo over when Config.isNext is set. update reads touches, adds
 * picked cards to cardManager.selectCard, scores a pair once both cards are face up, and records
 * the final score on GAMEOVER. present draws the board and drives the timed phases. Each phase in
 * state runs in two parts: the first present call prepares it and sets isStart, and later calls
 * wait on a timer or an animation, then move state on and clear isStart.
 */
package jp.zenranor.ConcentrationSushi.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Card;
import jp.zenranor.ConcentrationSushi.parts.CardManager;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Input;
import jp.zenranor.android.game.framework.Screen;
import jp.zenranor.android.game.framework.impl.AndroidGame;
import jp.zenranor.android.game.framework.impl.AndroidGraphics;

public class GameScreen extends Screen {
	/**
	 * cardMap holds every card, selectCard holds the cards picked this turn, and cnt counts the
	 * pairs still unmatched. cnt reaching 0 in ANSOR_OK means the board is cleared.
	 */
	private CardManager cardManager;
	/**
	 * Scratch reference shared by loops in update and present; every use assigns it first.
	 */
	private Card card;
	/**
	 * Seconds accumulated in the current timed phase, compared against interval. In FINISH it
	 * instead holds time not yet spent moving the completion image.
	 */
	private float active = 0f;
	/**
	 * Seconds per pixel of the completion slide. It is recomputed when FINISH begins, before any
	 * use.
	 */
	private float cTime = 3 / 3200f;
	/**
	 * Consecutive matches. A miss resets it, and it is the exponent of the match bonus.
	 */
	private int combo = 0;
	private float compX;
	/**
	 * FINISH sub-step: 0 slides the image in, 1 holds it, 2 slides it out, and 3 ends the game.
	 */
	private int compState = 0;
	
	private float interval = 0;
	/**
	 * True once the current phase has been set up. Each phase clears it when it hands over, so the
	 * next phase runs its own setup. In CHALLENGE_START it instead asks update to post the dialog
	 * once.
	 */
	private boolean isStart = false;
	
	// memorizing time in seconds, indexed by difficulty
	private float memoryTime[] = {
			5
		,	3
		,	1
		,	5
		,	5
	};
	/**
	 * Phase entered when CARD_ALLFRONT or CARD_ALLBACK finishes animating, so the same flip phases
	 * serve both the opening of a board and the end of an endless run.
	 */
	private int nextState = State.NONE;
	
	private int state = State.NONE;
	
	private boolean isChallenge = false;
	
	private static class State {
		static final int NONE = 0;
		static final int RETURN = 1;
		static final int CARD_ALLFRONT = 2;
		static final int MEMORY = 3;
		static final int CARD_ALLBACK = 4;
		static final int START = 5;
		static final int CARD_DOWN = 6;
		static final int CARD_UP = 7;
		static final int ANSOR_NG = 8;
		static final int ANSOR_OK = 9;
		static final int FINISH = 10;
		static final int GAMEOVER = 11;
		static final int GAMEOVERWAIT = 12;
		static final int STARTWAIT = 13;
		static final int CHALLENGE_START = 14;
	}
	
	private static class EventMap {
		static Rect rtn = new Rect(283, 5, 305, 27);
	}
	
	public GameScreen(Game game) {
		super(game);
		// Challenge mode is stored as CHALLENGE and replaced here by the difficulty of the current
		// stage.
		if(Config.difficulty == Config.Difficulty.CHALLENGE) {
			isChallenge = true;
			// A negative chaDiff starts a new run at V_EASY; exits store -99 there. Otherwise each
			// board advances one stage from the last one played, in the order V_EASY, EASY,
			// NORMAL, HARD, NO_MEMORY, and chaDiff records the stage now in play.
			if(Config.chaDiff < 0) {
				Config.chaDiff = Config.Difficulty.V_EASY;
				Config.difficulty = Config.Difficulty.V_EASY;
			} else {
				switch(Config.chaDiff) {
				case Config.Difficulty.EASY:
					Config.difficulty = Config.Difficulty.NORMAL;
					break;
				case Config.Difficulty.NORMAL:
					Config.difficulty = Config.Difficulty.HARD;
					break;
				case Config.Difficulty.HARD:
					Config.difficulty = Config.Difficulty.NO_MEMORY;
					break;
				case Config.Difficulty.V_EASY:
					Config.difficulty = Config.Difficulty.EASY;
					break;
				}
				Config.chaDiff = Config.difficulty;
			}
			// In challenge mode the running score stays in Config.score, and the combo comes from
			// Config.combo, which was stored when the previous stage was cleared.
			if(Config.isNext) {
				combo = Config.combo;
			} else {
				Config.score = 0;
			}
		} else {
			// A cleared INF board sets isNext. In INF each match adds one point and a miss ends
			// the run, so the combo equals the score and is rebuilt from it.
			if(Config.isNext) {
				combo = Config.score;
			} else {
				Config.score = 0;
			}
		}
		// isNext is consumed here, so a later fresh screen starts from a zero score.
		Config.isNext = false;
		if(Config.difficulty != Config.Difficulty.V_EASY) {
			cardManager = new CardManager(20);
		} else {
			cardManager = new CardManager(16);
		}
		
		// Challenge boards wait for the stage dialog, and NO_MEMORY skips memorizing and goes
		// straight to the start banner. Every other difficulty pauses, shows all cards, and then
		// runs the memorizing phase.
		if(isChallenge) {
			state = State.CHALLENGE_START;
			isStart = true;
		} else if(Config.difficulty == Config.Difficulty.NO_MEMORY) {
			state = State.START;
		} else {
			state = State.STARTWAIT;
			nextState = State.MEMORY;
		}
	}

	/**
	 * Challenge dialog, pair scoring and game-over bookkeeping all run before touches are read. A
	 * pair completed in present is therefore scored on the next update, before any new pick is
	 * accepted.
	 */
	@Override
	public void update(float deltaTime) {
		game.getInput().getKeyEvents();
		
		// AlertDialog must be built on the UI thread, so it is posted to the main looper. isStart
		// is cleared right after posting, so later frames do not post another dialog while state
		// stays CHALLENGE_START until the player answers.
		if(state == State.CHALLENGE_START && isStart) {
			final AndroidGame agame = (AndroidGame) game;
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
			 
			    /** {@inheritDoc} */
			    @Override
			    public void run() {
			        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(agame);
			        alertBuilder.setTitle("挑戦モード");
			        alertBuilder.setMessage(getDifficultyName());
			        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(Config.difficulty == Config.Difficulty.NO_MEMORY) {
									state = State.START;
								} else {
									state = State.STARTWAIT;
									nextState = State.MEMORY;
								}
							}
						});
			        
			        alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							// Dismissing without OK abandons the run. Difficulty returns to
							// CHALLENGE and chaDiff to -99, so the next challenge starts at
							// V_EASY.
							if(isChallenge) {
								Config.difficulty = Config.Difficulty.CHALLENGE;
								Config.chaDiff = -99;
							}
							game.setScreen(new MainMenuScreen(game));
							state = State.NONE;
						}
					});
			        final AlertDialog alertDialog = alertBuilder.create();
			        alertDialog.show();
			    }
			});
			isStart = false;
		}
		
		// Scoring waits for state NONE, which CARD_UP sets only after the second card has finished
		// turning face up.
		if(state == State.NONE && cardManager.selectCard.size() == 2) {
			Card c = cardManager.selectCard.get(0);
			Card c2 = cardManager.selectCard.get(1);
			if(c.id != c2.id) { // NG
				if(Config.isSound) {
					Assets.SE.dame.play(1);
				}
				state = State.ANSOR_NG;
				if(Config.difficulty != Config.Difficulty.INF) {
					Config.score--;
				}
				combo = 0;
			} else { // OK
				if(Config.isSound) {
					Assets.SE.ok3.play(1);
				}
				state = State.ANSOR_OK;
				if(Config.difficulty != Config.Difficulty.INF) {
					// The bonus doubles with each consecutive match: with combo 0, 1 and 2 the
					// pair scores 10, 20 and 40, and combo rises after the points are added.
					Config.score += (int)Math.pow(2.0, combo) * 10;
				} else {
					Config.score++;
				}
				
				combo++;
				cardManager.cnt--;
			}
		}
		
		// present sets GAMEOVER at the end of FINISH or GAMEOVERWAIT. The score is then stored
		// under the restored difficulty and saved, and GraphScreen is shown.
		if(state == State.GAMEOVER) {
			isStart = false;
			Config.isGame = true;
			if(isChallenge) {
				Config.difficulty = Config.Difficulty.CHALLENGE;
				Config.chaDiff = -99;
			}
			// scoreList must hold a list for this key. Only the newest 9 scores are kept, and
			// challenge runs are stored under CHALLENGE.
			ArrayList<Integer> scores = Config.scoreList.get(Config.difficulty);
			scores.add(Config.score);
			// Example: adding a tenth score makes the size 10, so the oldest score, at index 0, is
			// dropped.
			if(scores.size() > 9) {
				scores.remove(0);
			}
			Config.scoreList.put(Config.difficulty, scores);
			Config.save((AndroidGame)game);
			game.setScreen(new GraphScreen(this.game));
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		for(int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent touchevent = touchEvents.get(i);
			
			switch(touchevent.type) {
			case 0: // touch down
				// The return button is checked before the NONE gate, so it can be pressed during
				// any phase, including animations and timers.
				if(isBound(EventMap.rtn, touchevent)) {
					state = State.RETURN;
				}
				
				
				// Cards can be picked only while idle. CARD_DOWN then blocks further picks until
				// the card has turned.
				if(state != State.NONE) {
					break;
				}
				
				// Only face-down cards (NOSELECT) can be picked.
				for(int j = 0; j < cardManager.cardMap.size(); j++) {
					card = cardManager.cardMap.get(j);
					if(isBound(card.position, touchevent) && card.state == Card.NOSELECT) {
						state = State.CARD_DOWN;
						cardManager.selectCard.add(card);
					}
				}
				
				break;
			case 1: // touch up
				// A card turns only when the finger lifts; a touch-up in any other state does
				// nothing.
				switch(state) {
				case State.RETURN:
					if(isChallenge) {
						Config.difficulty = Config.Difficulty.CHALLENGE;
						Config.chaDiff = -99;
					}
					game.setScreen(new MainMenuScreen(this.game));
					state = State.NONE;
					break;
					
				case State.CARD_DOWN:
					if(cardManager.selectCard.size() > 0) {
						// The card added on touch-down is the last one in selectCard. FRONT starts
						// its turn-up animation, and CARD_UP waits for it to finish.
						card = cardManager.selectCard.get(cardManager.selectCard.size() - 1);
						card.state = Card.FRONT;
						if(Config.isSound) {
							card.se.play(1);
						}
						state = State.CARD_UP;
					}
					break;
				}
				break;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		AndroidGraphics g = (AndroidGraphics)game.getGraphics();
		
		g.drawPixmap(Assets.Img.bg, 0, 0);
		g.drawText("Score:: " + Config.score, 20, 25, 20, Paint.Align.LEFT, Color.WHITE);
		g.drawText(combo + " Combo", 180, 25, 20, Paint.Align.LEFT, Color.WHITE);
		g.drawPixmap(Assets.Img.return_bt_normal, EventMap.rtn.left, EventMap.rtn.top);
		
		for(int i = 0; i < cardManager.cardMap.size(); i++) {
			card = cardManager.cardMap.get(i);
			
			// NOSELECT is face down and SELECTED face up. BACK and FRONT animate through update:
			// FRONT is set to turn a card up, BACK to turn it down.
			switch(card.state) {
			case Card.NOSELECT:
				g.drawPixmap(Assets.Img.card_back, card.position.left, card.position.top);
				break;
			case Card.BACK:
				card.update(deltaTime, g);
				break;
			case Card.FRONT:
				card.update(deltaTime, g);
				break;
			case Card.SELECTED:
				g.drawPixmap(card.img, card.position.left, card.position.top);
				break;
			}
		}
		
		switch(state) {
		case State.RETURN:
			g.drawPixmap(Assets.Img.return_bt_active, EventMap.rtn.left, EventMap.rtn.top);
			break;
		
		// The first call turns every card face up; later calls wait for isAllFront and then go to
		// nextState.
		case State.CARD_ALLFRONT:
			if(isStart) {
				if(cardManager.isAllFront()) {
					state = nextState;
					isStart = false;
				}
				break;
			}
			
			for(int j = 0; j < cardManager.cardMap.size(); j++) {
				card = cardManager.cardMap.get(j);
				card.state = Card.FRONT;
			}
			isStart = true;
			break;
		
		// The first call starts a timer of memoryTime for the current difficulty. When it runs
		// out, every card turns back and START follows.
		case State.MEMORY:
			
			if(isStart) {
				
				active += deltaTime;
				
				if(active > interval) {
					state = State.CARD_ALLBACK;
					nextState = State.START;
					isStart = false;
				}
				break;
			}
			
			setInterval(memoryTime[Config.difficulty]);
			isStart = true;
			break;
			
		case State.CARD_ALLBACK:
			if(isStart) {
				if(cardManager.isAllBack()) {
					state = nextState;
					isStart = false;
				}
				break;
			}
			
			for(int j = 0; j < cardManager.cardMap.size(); j++) {
				card = cardManager.cardMap.get(j);
				card.state = Card.BACK;
			}
			isStart = true;
			break;
		
		// Shows the start banner for half a second, centred by subtracting half its size from the
		// screen centre, then NONE lets the player pick.
		case State.START:
			if(isStart) {
				g.drawPixmap(Assets.Img.start_txt, g.getWidth() / 2 - Assets.Img.start_txt.getWidth() / 2, g.getHeight() / 2 - Assets.Img.start_txt.getHeight() / 2);
				active += deltaTime;
				
				if(active > interval) {
					state = State.NONE;
					isStart = false;
				}
				break;
			}
			
			setInterval(0.5f);
			isStart = true;
			break;
			
		// After half a second, cards left on the board mean another turn. A cleared INF board, or
		// a cleared challenge stage below NO_MEMORY, opens a new GameScreen with isNext set;
		// anything else goes to FINISH. selectCard is cleared on every branch.
		case State.ANSOR_OK:
			if(isStart) {
				g.drawPixmap(Assets.Img.ok, g.getWidth() / 2 - Assets.Img.ok.getWidth() / 2, g.getHeight() / 2 - Assets.Img.ok.getHeight() / 2);
				active += deltaTime;
				
				if(active > interval) {
					
					if(cardManager.cnt != 0) {
						state = State.NONE;
					} else if(Config.difficulty == Config.Difficulty.INF) {
						Config.isNext = true;
						game.setScreen(new GameScreen(game));
					} else if(isChallenge &&
							Config.difficulty != Config.Difficulty.NO_MEMORY) {
						Config.isNext = true;
						Config.combo = combo;
						// Set back to CHALLENGE so the constructor treats the new board as a challenge
						// and advances from chaDiff.
						Config.difficulty = Config.Difficulty.CHALLENGE;
						game.setScreen(new GameScreen(game));
					} else {
						state = State.FINISH;
					}
					cardManager.selectCard.clear();
					isStart = false;
				}
				break;
			}
			
			setInterval(0.5f);
			isStart = true;
			break;
			
		case State.ANSOR_NG:
			if(isStart) {
				g.drawPixmap(Assets.Img.ng, g.getWidth() / 2 - Assets.Img.ng.getWidth() / 2, g.getHeight() / 2 - Assets.Img.ng.getHeight() / 2);
				active += deltaTime;
				
				if(active > interval) {
					if(Config.difficulty != Config.Difficulty.INF) {
						// Outside INF, both picked cards turn back face down and a new turn
						// starts.
						for(int j = 0; j < cardManager.selectCard.size(); j++) {
							card = cardManager.selectCard.get(j);
							card.state = Card.BACK;
						}
						cardManager.selectCard.clear();
						state = State.NONE;
					} else {
						// one miss ends the endless mode
						state = State.CARD_ALLFRONT;
						nextState = State.GAMEOVERWAIT;
					}
					isStart = false;
				}
				break;
			}
			
			setInterval(0.5f);
			isStart = true;
			break;
			
		case State.CARD_UP:
			// Follows the newest selected card until its animation leaves it SELECTED, then
			// returns to NONE.
			card = cardManager.selectCard.get(cardManager.selectCard.size() - 1);
			if(isStart) {
				
				if(card.state == Card.SELECTED) {
					state = State.NONE;
					isStart = false;
				}
				break;
			}
			
			card.state = Card.FRONT;
			isStart = true;
			break;
			
		case State.GAMEOVER:
			if(!isStart) {
				for(int j = 0; j < cardManager.cardMap.size(); j++) {
					card = cardManager.cardMap.get(j);
					card.state = Card.BACK;
				}
				isStart = true;
			}
			break;
			
		case State.GAMEOVERWAIT:
			if(isStart) {
				active += deltaTime;
				if(active > interval) {
					state = State.GAMEOVER;
					isStart = false;
				}
				break;
			}
			
			// All cards stay visible for three seconds before the game ends.
			setInterval(3);
			isStart = true;
			break;
			
		case State.STARTWAIT:
			if(isStart) {
				active += deltaTime;
				if(active > interval) {
					state = State.CARD_ALLFRONT;
					isStart = false;
				}
				break;
			}
			
			setInterval(1);
			isStart = true;
			break;
			
		case State.FINISH:
			if(isStart) {
				active += deltaTime;
				
				switch(compState) {
				case 0:
					// Moves one pixel per cTime of elapsed time and keeps the remainder in active,
					// so the speed does not depend on the frame rate.
					while(active > cTime && compX > g.getWidth() / 2 - Assets.Img.comp.getWidth() / 2) {
						compX--;
						active -= cTime;
					}
					g.drawPixmap(Assets.Img.comp, (int)compX, g.getHeight() / 2 - Assets.Img.comp.getHeight() / 2);
					
					if(compX <= g.getWidth() / 2 - Assets.Img.comp.getWidth() / 2) {
						compState = 1;
					}
					break;
				
				case 1:
					// Holds the image centred for two seconds and carries the leftover time into
					// the slide-out.
					if(active > 2) {
						compState = 2;
						active -= 2;
					}
					g.drawPixmap(Assets.Img.comp, g.getWidth() / 2 - Assets.Img.comp.getWidth() / 2, g.getHeight() / 2 - Assets.Img.comp.getHeight() / 2);
					break;
					
				case 2:
					// Slides out at the same speed until x reaches -320.
					while(active > cTime && compX > -320) {
						compX--;
						active -= cTime;
					}
					g.drawPixmap(Assets.Img.comp, (int)compX, g.getHeight() / 2 - Assets.Img.comp.getHeight() / 2);
					
					if(compX <= -320) {
						compState = 3;
					}
					break;
					
				case 3:
					state = State.GAMEOVER;
					isStart = false;
				}
				break;
			}
			
			isStart = true;
			// Setup places the image just off the right edge and sets cTime so the slide-in takes
			// 0.3 seconds. With a 320-pixel screen and a 200-pixel image, the target x is 60, the
			// distance is 260, and cTime is about 0.00115 seconds per pixel.
			compX = g.getWidth();
			cTime = 0.3f / (g.getWidth() - (g.getWidth() / 2 - Assets.Img.comp.getWidth() / 2));
			active = 0;
			compState = 0;
			break;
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
	 * ACTION_DOWN lights the return button. ACTION_UP leaves for the main menu, first restoring
	 * CHALLENGE and ending any challenge run.
	 */
	@Override
	public boolean dispatchBackKeyEvent(KeyEvent event) {
		switch(event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			state = State.RETURN;
			break;
		case KeyEvent.ACTION_UP:
			if(isChallenge) {
				Config.difficulty = Config.Difficulty.CHALLENGE;
				Config.chaDiff = -99;
			}
			game.setScreen(new MainMenuScreen(game));
			state = State.NONE;
		}
		return true;
	}
	
	/**
	 * Restarts the phase timer: active counts up from zero until it passes wait seconds.
	 */
	private void setInterval(float wait) {
		active = 0;
		interval = wait;
	}

	/**
	 * Names exist only for the stages the challenge remap produces.
	 */
	public String getDifficultyName() {
		// Any other difficulty, such as INF, leaves the name empty.
		String name = "";
		switch(Config.difficulty) {
		case Config.Difficulty.EASY:
			name = "やさしい";
			break;
		case Config.Difficulty.NORMAL:
			name = "ふつう";
			break;
		case Config.Difficulty.HARD:
			name = "むずかしい";
			break;
		case Config.Difficulty.V_EASY:
			name = "超やさしい";
			break;
		case Config.Difficulty.NO_MEMORY:
			name = "暗記無し";
			break;
		}
		return name;
	}
}
