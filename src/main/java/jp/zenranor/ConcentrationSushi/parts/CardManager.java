/*
 * Builds a shuffled board of matching pairs and reports whether every card is face down or every
 * card is settled face up. The constructor draws a distinct random id for each pair and two random
 * free positions for that pair's cards. It stores the cards in a TreeMap keyed by position, so
 * values() runs in board order. A card's image and voice come from the same index in two parallel
 * arrays, which read the Assets fields when this object is created.
 */
package jp.zenranor.ConcentrationSushi.parts;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import jp.zenranor.android.game.framework.Pixmap;
import jp.zenranor.android.game.framework.Sound;

public class CardManager {

	// 画像群
	private Pixmap[] cardImgs = new Pixmap[]{
			Assets.Img.akagai,Assets.Img.anago,Assets.Img.arajiru,
			Assets.Img.carifornia,Assets.Img.chawanmushi,Assets.Img.corn,
			Assets.Img.ebi,Assets.Img.gari,Assets.Img.hamati,
			Assets.Img.hotate,Assets.Img.ika,Assets.Img.ikura,
			Assets.Img.inari,Assets.Img.kappa,Assets.Img.maguro,
			Assets.Img.misoshiru,Assets.Img.nattou,Assets.Img.negitoro,
			Assets.Img.oshinko,Assets.Img.saba,Assets.Img.sarmon,
			Assets.Img.seechikin,Assets.Img.tako,Assets.Img.tamago,
			Assets.Img.tekka,Assets.Img.toro,Assets.Img.umeshiso,
			Assets.Img.uni,Assets.Img.engawa_normal,Assets.Img.kani_normal
	};
	
	// ＳＥ群
	private Sound[] cardSEs = new Sound[]{
			Assets.SE.voice_akagai,Assets.SE.voice_anago,Assets.SE.voice_arajiru,
			Assets.SE.voice_californiaroll,Assets.SE.voice_chawanmushi,Assets.SE.voice_kornsarada,
			Assets.SE.voice_ebi,Assets.SE.voice_gari,Assets.SE.voice_hamachi,
			Assets.SE.voice_hotate,Assets.SE.voice_ika,Assets.SE.voice_ikura,
			Assets.SE.voice_inari,Assets.SE.voice_kappamaki,Assets.SE.voice_maguro,
			Assets.SE.voice_misosiru,Assets.SE.voice_nattoumaki,Assets.SE.voice_negitoromaki,
			Assets.SE.voice_oshinkomaki,Assets.SE.voice_shimesaba,Assets.SE.voice_sarmon,
			Assets.SE.voice_siechikin,Assets.SE.voice_tako,Assets.SE.voice_tamago,
			Assets.SE.voice_tekkamaki,Assets.SE.voice_chuutoro,Assets.SE.voice_umeshisomaki,
			Assets.SE.voice_uni,Assets.SE.voice_engawa,Assets.SE.voice_kani
	};
	
	/**
	 * Working lists used only during construction and set to null afterwards.
	 */
	private ArrayList<Integer> posList;	// 位置群
	private ArrayList<Integer> idList;	// ID群
	
	public List<Card> selectCard;	// 選択されているカード
	
	/**
	 * Number of pairs, num / 2; 12 cards give 6.
	 */
	public int cnt;
	
	public TreeMap<Integer, Card> cardMap;	// カードを管理
	
	/**
	 * num must be even and at most 60. Each pair removes one of 30 ids and two positions, and
	 * Random.nextInt throws IllegalArgumentException when it is asked for a bound of 0 because a
	 * list is empty.
	 */
	public CardManager(int num) {
		// カードの組数
		this.cnt = num / 2;
		
		selectCard = new ArrayList<Card>();
		
		cardMap = new TreeMap<Integer, Card>();
		
		// 位置を管理するリスト
		posList = new ArrayList<Integer>();
		
		// カード位置のリストを用意
		for(int i = 0; i < num; i++) {
			posList.add(i);
		}
		
		// ID群を用意
		idList = new ArrayList<Integer>();
		
		for(int i = 0; i < cardImgs.length; i++) {
			idList.add(i);
		}
		
		// カードID
		int id;
		// カードPosition
		int pos;
		
		Random random = new Random();
		
		for(int i = 0; i < num; i+=2) {
			// idの種類からランダムで取り除く
			id = idList.remove(random.nextInt(idList.size()));
			
			// 位置群からランダムで取り除く
			pos = posList.remove(random.nextInt(posList.size()));
			
			// カードを生成し、並び替えが可能なMapに保存
			cardMap.put(pos, new Card(id, pos,cardImgs[id],cardSEs[id]));
			
			// 同じIDのカードをもう１枚生成
			// 位置群からランダムで取り除く
			pos = posList.remove(random.nextInt(posList.size()));
			
			// カードを生成し、並び替えが可能なMapに保存
			cardMap.put(pos, new Card(id, pos,cardImgs[id],cardSEs[id]));
		}

		// もう用はない
		posList = null;
		idList = null;
	}
	
	// すべて裏か調べる
	public boolean isAllBack() {
		int num = 0;
		for(Card card:cardMap.values()) {
			num += card.state == Card.NOSELECT ? 1 : 0;
		}
		return cardMap.size() == num;
	}
	
	// すべて表か調べる
	public boolean isAllFront() {
		int num = 0;
		for(Card card:cardMap.values()) {
			num += card.state == Card.SELECTED ? 1 : 0;
		}
		return cardMap.size() == num;
	}

}
