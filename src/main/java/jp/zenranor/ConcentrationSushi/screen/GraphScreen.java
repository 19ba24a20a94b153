/*
 * Shows a line chart of stored scores for one difficulty index, in one of two modes chosen by
 * Config.isGame: after a game (current score plus retry and top buttons) or browsing from the menu
 * (left and right arrows paging through indexes 0 to 6, plus a return button). update records
 * which button a touch-down hit in state and acts on the next touch-up, while present draws the
 * background, title, chart and buttons, showing the pressed button's active image. The chart is
 * built once from Config.scoreList and reused every frame; clearing isDispGraph when disp changes
 * makes the next present rebuild it.
 */
package jp.zenranor.ConcentrationSushi.screen;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Input;
import jp.zenranor.android.game.framework.Screen;
import jp.zenranor.android.game.framework.impl.AndroidGraphics;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.renderer.xy.XYSplineRenderer;
import org.afree.data.xy.DefaultXYDataset;
import org.afree.graphics.SolidColor;

public class GraphScreen extends Screen {
	/**
	 * Index into Config.scoreList and the title switch; the arrows stay inside 0 to 6 because left
	 * is only enabled when disp > 0 and right when disp < 6.
	 */
	private int disp = 0;
	/**
	 * False means the cached chart is missing or belongs to another index and must be built on the
	 * next present.
	 */
	private boolean isDispGraph = false;
	
	/**
	 * Codes for the button pressed on touch-down and still waiting for its touch-up; NONE means no
	 * pending press.
	 */
	private static class State {
		static final int NONE = 0;
		static final int RETRY = 1;
		static final int TOP = 2;
		static final int LEFT = 3;
		static final int RIGHT = 4;
		static final int RETURN = 5;
	}
	/**
	 * Defaults to 0, which is State.NONE.
	 */
	private int state;
	
	private AFreeChart chart;
	
	public GraphScreen(Game game) {
		super(game);
		
		// Browsing starts at index 0, while after a game the played difficulty is shown.
		if (!Config.isGame) {
			disp = 0;
		} else {
			disp = Config.difficulty;
		}
	}
	
	/**
	 * Screen rectangles used both for hit tests and as draw positions for button images; retry and
	 * top only apply after a game, the other three only while browsing, so the overlapping areas
	 * never compete.
	 */
	private static class EventMap {
		static Rect retry = new Rect(0, 350, 160, 391);
		static Rect top = new Rect(160, 350, 320, 391);
		
		static Rect left = new Rect(18, 336, 64, 382);
		static Rect right = new Rect(254, 336, 300, 382);
		static Rect rtn = new Rect(18, 384, 402, 428);
	}
	
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		/* キーイベントは読み捨てる */
		game.getInput().getKeyEvents();
		
		for (int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			switch (event.type) {
			case 0: /* タッチダウン */
				// A press is only recorded when nothing is pending, so a second finger cannot
				// replace it before release.
				if (state == State.NONE) {
					if (Config.isGame && isBound(EventMap.retry, event))
						state = State.RETRY;
					if (Config.isGame && isBound(EventMap.top, event))
						state = State.TOP;
					if (!Config.isGame && disp > 0 && isBound(EventMap.left, event))
						state = State.LEFT;
					if (!Config.isGame && disp < 6 && isBound(EventMap.right, event))
						state = State.RIGHT;
					if (!Config.isGame && isBound(EventMap.rtn, event))
						state = State.RETURN;
				}
				
				break;
				
			// The release acts on the recorded press, whatever the release position.
			case 1: /* タッチアップ */
				switch (state) {
				case State.NONE:
					break;
				
				case State.RETRY:
					/* ゲーム画面へ */
					game.setScreen(new GameScreen(game));
					state = State.NONE;
					break;
					
				case State.TOP:
					/* メインメニューへ */
					game.setScreen(new MainMenuScreen(game));
					state = State.NONE;
					break;
					
				// For example, disp 3 becomes 2, and clearing isDispGraph makes present load
				// scoreList entry 2.
				case State.LEFT:
					disp--;
					state = State.NONE;
					isDispGraph = false;
					break;
					
				case State.RIGHT:
					disp++;
					state = State.NONE;
					isDispGraph = false;
					break;
					
				case State.RETURN:
					/* メインメニューへ */
					game.setScreen(new MainMenuScreen(game));
					state = State.NONE;
					
				}
				
				break;
			}
		}
	}
	
	@Override
	public boolean dispatchBackKeyEvent(KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			if (!Config.isGame)
				state = State.RETURN;
			else
				state = State.TOP;
			break;
			
		case KeyEvent.ACTION_UP:
			/* メインメニューへ */
			game.setScreen(new MainMenuScreen(game));
			state = State.NONE;
		}
		
		return true;
	}
	
	@Override
	public void present(float deltaTime) {
		// The cast is needed because drawGraph is called on AndroidGraphics.
		AndroidGraphics graphics = (AndroidGraphics) game.getGraphics();
		
		/* 背景の表示 */
		graphics.drawPixmap(Assets.Img.b_alpha, 0, 0);
		graphics.drawPixmap(Assets.Img.point, 0, 0);
		
		/* タイトルの表示 */
		switch (disp) {
		case Config.Difficulty.EASY:
			graphics.drawPixmap(Assets.Img.easy_s_title, 0, 62);
			break;
		case Config.Difficulty.NORMAL:
			graphics.drawPixmap(Assets.Img.normal_s_title, 0, 62);
			break;
		case Config.Difficulty.HARD:
			graphics.drawPixmap(Assets.Img.heard_s_title, 0, 62);
			break;
		case Config.Difficulty.V_EASY:
			graphics.drawPixmap(Assets.Img.very_easy_s_title, 0, 62);
			break;
		case Config.Difficulty.INF:
			graphics.drawPixmap(Assets.Img.inf_s_title, 0, 62);
			break;
		case Config.Difficulty.NO_MEMORY:
			graphics.drawPixmap(Assets.Img.no_memo_s_title, 0, 62);
			break;
		case Config.Difficulty.CHALLENGE:
			graphics.drawPixmap(Assets.Img.challenge_s_title, 0, 62);
			break;
		}
		
		if (!isDispGraph) {
			ArrayList<Integer> points = Config.scoreList.get(disp);
			
			DefaultXYDataset dataset = new DefaultXYDataset();
			double[] xValues = new double[]{ 1, 2, 3, 4, 5, 6, 7, 8, 9 };
			double[] yValues = new double[9];
			// Fills at most nine points: with four stored scores, x 1 to 4 get those scores and x
			// 5 to 9 get NaN, while scores past the ninth are ignored.
			for (int i = 0; i < 9; i++) {
				if (points.size() - 1 < i) {
					yValues[i] = Double.NaN;
				} else {
					yValues[i] = points.get(i);
				}
			}
			dataset.addSeries("Point", new double[][] { xValues, yValues });
			
			// Set before building so later frames skip this block and reuse chart.
			isDispGraph = true;
			
			// Empty titles and the three false flags turn off the legend, tooltips and URLs.
			chart = ChartFactory.createXYLineChart("", "", "", dataset, PlotOrientation.VERTICAL, false, false, false);
			// Zero alpha keeps the background pixmaps visible behind the chart.
			chart.setBackgroundPaintType(new SolidColor(Color.argb(0x00, 0x00, 0x00, 0x00)));
			chart.setBorderVisible(false);
			chart.getXYPlot().setRenderer(new XYSplineRenderer(1));
			
			chart.getXYPlot().setRangeGridlineStroke(0.3f);
			chart.getXYPlot().setRangeGridlinePaintType(new SolidColor(Color.LTGRAY));
			chart.getXYPlot().setDomainGridlineStroke(0.3f);
			chart.getXYPlot().setDomainGridlinePaintType(new SolidColor(Color.LTGRAY));
			chart.getXYPlot().setOutlineVisible(true);
			chart.getXYPlot().setBackgroundPaintType(new SolidColor(Color.argb(0x00, 0x00, 0x00, 0x00)));
			
			chart.getXYPlot().getDomainAxis().setAxisLineVisible(true);
			chart.getXYPlot().getDomainAxis().setTickMarksVisible(true);
			chart.getXYPlot().getDomainAxis().setTickLabelPaintType(new SolidColor(Color.WHITE));
			chart.getXYPlot().getRangeAxis().setAxisLineVisible(true);
			chart.getXYPlot().getRangeAxis().setTickMarksVisible(true);
			chart.getXYPlot().getRangeAxis().setTickLabelPaintType(new SolidColor(Color.WHITE));

			chart.getXYPlot().getRenderer().setSeriesPaintType(0, new SolidColor(Color.rgb(0x7f, 0x7f, 0xff)));
			
			// Integer tick units keep the score axis on whole numbers.
			chart.getXYPlot().getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		}
		// Runs every frame with the cached chart inside a fixed 320-wide area.
		graphics.drawGraph(chart, new Rect(0, 92, 320, 320));
		
		/* 表示 */
		if (!Config.isGame) {
			/* 前へ (存在しなければ表示しない) */
			if (disp > 0) {
				// The active image shows while this arrow is the pending press.
				if (state != State.LEFT)
					graphics.drawPixmap(Assets.Img.left_arrow_normal, EventMap.left.left, EventMap.left.top);
				else
					graphics.drawPixmap(Assets.Img.left_arrow_active, EventMap.left.left, EventMap.left.top);
			}
			
			/* 次へ (存在しなければ表示しない) */
			if (disp < 6) {
				// Hidden at index 6, matching the disp < 6 check in update.
				if (state != State.RIGHT)
					graphics.drawPixmap(Assets.Img.right_arrow_normal, EventMap.right.left, EventMap.right.top);
				else
					graphics.drawPixmap(Assets.Img.right_arrow_active, EventMap.right.left, EventMap.right.top);
			}
			
			/* 戻る */
			if (state != State.RETURN)
				graphics.drawPixmap(Assets.Img.back_bt_normal, EventMap.rtn.left, EventMap.rtn.top);
			else
				graphics.drawPixmap(Assets.Img.back_bt_active, EventMap.rtn.left, EventMap.rtn.top);
		} else {
			/* スコアを表示 */
			graphics.drawText("Score:: " + Config.score, 150, 337, 20, Paint.Align.CENTER, Color.WHITE);
			
			/* リトライ */
			if (state != State.RETRY)
				graphics.drawPixmap(Assets.Img.retry_bt_normal, EventMap.retry.left, EventMap.retry.top);
			else
				graphics.drawPixmap(Assets.Img.retry_bt_active, EventMap.retry.left, EventMap.retry.top);
			
			/* トップ */
			if (state != State.TOP)
				graphics.drawPixmap(Assets.Img.top_bt_normal, EventMap.top.left, EventMap.top.top);
			else
				graphics.drawPixmap(Assets.Img.top_bt_active, EventMap.top.left, EventMap.top.top);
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
	
}
