/*
 * Represents one memory card: it fixes its screen slot from a position number and, on each frame
 * of a flip, draws a horizontal squeeze from one face to the other. The caller sets state to FRONT
 * to turn it face up, or to another value to turn it face down, and then calls update every frame.
 * When the flip ends, state becomes SELECTED or NOSELECT. Any update call made while isAnimation
 * is false starts a new flip.
 */
package jp.zenranor.ConcentrationSushi.parts;

import android.graphics.Matrix;
import android.graphics.Rect;

import jp.zenranor.android.game.framework.Pixmap;
import jp.zenranor.android.game.framework.Sound;
import jp.zenranor.android.game.framework.impl.AndroidGraphics;

public class Card {
	/**
	 * Length of one animation step; 99 shrink steps plus 99 grow steps make a flip last about 0.3
	 * units of deltaTime.
	 */
	private final float aTime = 0.0015f;
	
	public static final int NOSELECT = 0;
	public static final int FRONT = 2;
	public static final int BACK = 1;
	public static final int SELECTED = 3;
	
	public int id;
	public Pixmap img;
	public Rect position;
	public int positionId;
	public int state = NOSELECT;
	
	public Sound se;

	public boolean isAnimation = false;
	private float cnt = 0;
	private float cnt2 = 100;
	private float active = 0;
	private Matrix matrix;
	
	private float size;	// 画像の幅と変換後の幅の差
	private Pixmap drawImg;
	
	public Card(int id,int positionId, Pixmap img,Sound se){
		this.id = id;
		this.img = img;
		this.se = se;
		this.positionId = positionId;
		int x = positionId % 4;
		int y = positionId / 4;
		// Lays slots out in four columns of 74 by 80 pixels offset by (12, 30); positionId 5 gives
		// column 1, row 1, Rect(86, 110, 160, 190).
		position = new Rect(x * 74 + 12, y * 80 + 30, (x + 1) * 74 + 12, (y + 1) * 80 + 30);
	}
	
	public void update(float deltaTime, AndroidGraphics g) {
		// フラグが立っていなければ初期化し、アニメーションをスタートさせる
		if(!isAnimation) {
			isAnimation = true;
			active = 0;
			cnt = 1;
			cnt2 = 99;
			matrix = new Matrix();
		}
		
		// 時間をセット
		active += deltaTime;
		// Spends accumulated time in fixed steps, so a long frame advances several steps and a
		// short one may advance none.
		while (active > aTime) {
			if (cnt < 100) {
				// 今の面を縮める
				if(state != FRONT) {
					drawImg = img;
				} else {
					drawImg = Assets.Img.card_back;
				}
				// 画像の幅を取得し、徐々に0へ
				size = drawImg.getWidth() * ((100 - cnt) / 100);
				
				// 画像の幅から変換をかけた幅の半分を引いて中央寄せ
				size = drawImg.getWidth() - size;
				
				// 縦幅そのままで横幅を徐々に0へ
				matrix.setScale((100 -  cnt) / 100, 1);
				// Worked example: at cnt 50 with a 74-pixel image, the scale is 0.5 and size is
				// 37, so the 37-pixel-wide image is drawn 18 pixels right of the slot's left edge,
				// centred in the slot.
				cnt++;
			} else if (cnt2 > 0) {
				// 次の面を広げる
				if(state != FRONT) {
					drawImg = Assets.Img.card_back;
				} else {
					drawImg = img;
				}
				// 画像の幅を取得し、徐々に元の幅へ
				size = drawImg.getWidth() * ((100 - cnt2) / 100);
				
				// 画像の幅から変換をかけた幅の半分を引いて中央寄せ
				size = drawImg.getWidth() - size;
				
				// 縦幅そのままで横幅を徐々に元へ
				matrix.setScale((100 -  cnt2) / 100, 1);
				cnt2--;
			} else {
				// アニメーションを終了
				isAnimation =  false;
				if(state != FRONT) {
					// 状態にあった画像をセット
					drawImg = Assets.Img.card_back;
					// タッチ状態、タッチ不可状態を切り替え
					state = NOSELECT;
				} else {
					// 状態にあった画像をセット（ここで表示されっぱなしになる）
					drawImg = img;
					// タッチ状態、タッチ不可状態を切り替え
					state = SELECTED;
				}
				break;
			}
			
			// 時間を戻す
			active -= aTime;
		}
		
		// 描画
		g.drawPixmap(drawImg,(int)(position.left + size / 2f),
				position.top,matrix);
	}
}
