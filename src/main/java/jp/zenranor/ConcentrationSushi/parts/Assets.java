/*
 * Holds the game's images and sounds as static fields in two nested groups, so any class can reach
 * them without passing references around. The fields start as null and stay null until something
 * assigns them; this class loads nothing itself. Card draws Img.card_back for every face-down
 * side. When a CardManager is constructed, it copies thirty card images and thirty voices into
 * index-aligned arrays, so these fields must be filled before any CardManager is created, or those
 * arrays will hold null.
 */
package jp.zenranor.ConcentrationSushi.parts;

import jp.zenranor.android.game.framework.Pixmap;
import jp.zenranor.android.game.framework.Sound;

public class Assets {
	// 画像リソース群
	public static class Img {
		// UI関連
		public static Pixmap loading;
		/**
		 * Most button images come as two fields with the same stem, one ending in _normal or _non
		 * and one in _active, and each field has to be assigned on its own.
		 */
		public static Pixmap bg;
		public static Pixmap start_bt;
		public static Pixmap start_txt;
		public static Pixmap b_alpha;
		public static Pixmap top;
		public static Pixmap top_bt_normal;
		public static Pixmap top_bt_active;
		public static Pixmap back_bt_normal;
		public static Pixmap back_bt_active;
		public static Pixmap challenge_bt;
		public static Pixmap infinity_bt;
		public static Pixmap normal_bt;
		public static Pixmap hard_bt;
		public static Pixmap easy_bt;
		public static Pixmap veryeasy_bt;
		public static Pixmap nomemo_bt;
		public static Pixmap conf_bt;
		public static Pixmap graf_bt;
		public static Pixmap challenge_s_title;
		public static Pixmap inf_s_title;
		public static Pixmap no_memo_s_title;
		public static Pixmap heard_s_title;
		public static Pixmap normal_s_title;
		public static Pixmap easy_s_title;
		public static Pixmap very_easy_s_title;
		public static Pixmap return_bt_normal;
		public static Pixmap return_bt_active;
		public static Pixmap point;
		public static Pixmap retry_bt_normal;
		public static Pixmap retry_bt_active;
		public static Pixmap config;
		public static Pixmap sound_off_non;
		public static Pixmap sound_off_active;
		public static Pixmap sound_on_non;
		public static Pixmap sound_on_active;
		public static Pixmap left_arrow_normal;
		public static Pixmap left_arrow_active;
		public static Pixmap right_arrow_normal;
		public static Pixmap right_arrow_active;
		public static Pixmap sound_txt;
		public static Pixmap sound_kugiri;
		public static Pixmap dx_bt;
		public static Pixmap inf_bt_normal2;
		public static Pixmap inf_bt_active2;
		public static Pixmap normal_bt_normal2;
		public static Pixmap normal_bt_active2;
		public static Pixmap heard_bt_normal2;
		public static Pixmap heard_bt_active2;
		public static Pixmap easy_bt_normal2;
		public static Pixmap easy_bt_active2;
		public static Pixmap veryeasy_bt_normal;
		public static Pixmap veryeasy_bt_active;
		public static Pixmap nomemory_bt_normal;
		public static Pixmap nomemory_bt_active;
		public static Pixmap rule;
		public static Pixmap conf_easy_bt_normal;
		public static Pixmap conf_easy_bt_active;
		public static Pixmap conf_normal_bt_normal;
		public static Pixmap conf_normal_bt_active;
		public static Pixmap conf_difi_bt_normal;
		public static Pixmap conf_difi_bt_active;
		public static Pixmap conf_infi_bt_normal;
		public static Pixmap conf_infi_bt_active;
		public static Pixmap conf_nomemo_bt_normal;
		public static Pixmap conf_nomemo_bt_active;
		public static Pixmap conf_score_bt_normal;
		public static Pixmap conf_score_bt_active;
		public static Pixmap conf_sound_sla;
		public static Pixmap conf_sound_bg;
		public static Pixmap conf_sound_on_normal;
		public static Pixmap conf_sound_on_active;
		public static Pixmap conf_sound_off_normal;
		public static Pixmap conf_sound_off_active;
		public static Pixmap conf_challenge_bt_normal;
		public static Pixmap conf_challenge_bt_active;
		public static Pixmap conf_very_easy_bt_normal;
		public static Pixmap conf_very_easy_bt_active;
		public static Pixmap conf_very_difi_bt_normal;
		public static Pixmap conf_very_difi_bt_active;
		public static Pixmap conf_vs_bt_normal;
		public static Pixmap conf_vs_bt_active;
		public static Pixmap conf_very2_difi_bt_normal;
		public static Pixmap conf_very2_difi_bt_active;
		public static Pixmap ok;
		public static Pixmap ng;
		public static Pixmap review_bt;
		public static Pixmap tweet_bt_normal;
		public static Pixmap tweet_bt_active;
		public static Pixmap conf_rule_bt_normal;
		public static Pixmap conf_rule_bt_active;
		public static Pixmap rule_bt_normal;
		public static Pixmap rule_bt_active;
		public static Pixmap conf_rev_bt_normal;
		public static Pixmap conf_rev_bt_active;
		
		// カード関連
		public static Pixmap card_back;
		/**
		 * akagai through uni are card ids 0 to 27, in this same order, in CardManager.cardImgs,
		 * and the voice at the same index in CardManager.cardSEs is the sound played with that
		 * card.
		 */
		public static Pixmap akagai;
		public static Pixmap anago;
		public static Pixmap arajiru;
		public static Pixmap carifornia;
		public static Pixmap chawanmushi;
		public static Pixmap corn;
		public static Pixmap ebi;
		public static Pixmap gari;
		public static Pixmap hamati;
		public static Pixmap hotate;
		public static Pixmap ika;
		public static Pixmap ikura;
		public static Pixmap inari;
		public static Pixmap kappa;
		public static Pixmap maguro;
		public static Pixmap misoshiru;
		public static Pixmap nattou;
		public static Pixmap negitoro;
		public static Pixmap oshinko;
		public static Pixmap saba;
		public static Pixmap sarmon;
		public static Pixmap seechikin;
		public static Pixmap tako;
		public static Pixmap tamago;
		public static Pixmap tekka;
		public static Pixmap toro;
		public static Pixmap umeshiso;
		public static Pixmap uni;
		/**
		 * comp sits among the card images but is not one of the thirty entries in
		 * CardManager.cardImgs, so that class never deals it as a card face.
		 */
		public static Pixmap comp;
		/**
		 * engawa_normal and kani_normal are card ids 28 and 29 in CardManager, paired there with
		 * voice_engawa and voice_kani.
		 */
		public static Pixmap engawa_normal;
		public static Pixmap kani_normal;
	}
	
	// サウンドリソース群
	public static class SE{
		// ボタンSE
		public static Sound ok3;
		/**
		 * The button sounds are kept apart from the card voices below and do not appear in
		 * CardManager.cardSEs.
		 */
		public static Sound dame;
		
		// カード用ボイス
		public static Sound voice_kaisensarada;
		/**
		 * Voices are matched to images only by index in CardManager.cardSEs, not by name or by
		 * their order here; for example, id 19 pairs the saba image with voice_shimesaba, and id
		 * 25 pairs toro with voice_chuutoro.
		 */
		public static Sound voice_shimesaba;
		public static Sound voice_tako;
		public static Sound voice_akagai;
		public static Sound voice_ebi;
		public static Sound voice_inari;
		public static Sound voice_chawanmushi;
		public static Sound voice_tamago;
		public static Sound voice_arajiru;
		public static Sound voice_maguro;
		public static Sound voice_negitoromaki;
		public static Sound voice_ikura;
		public static Sound voice_anago;
		public static Sound voice_hotate;
		public static Sound voice_uni;
		public static Sound voice_kani;
		public static Sound voice_ika;
		public static Sound voice_dashimakitamago;
		public static Sound voice_buri;
		public static Sound voice_engawa;
		public static Sound voice_sarmon;
		public static Sound voice_siechikin;
		public static Sound voice_umeshisomaki;
		public static Sound voice_nigiri;
		public static Sound voice_tekkamaki;
		public static Sound voice_kappamaki;
		public static Sound voice_gari;
		public static Sound voice_misosiru;
		public static Sound voice_hamachi;
		/**
		 * Of voice_kornsarada and voice_consarada, only voice_kornsarada is in
		 * CardManager.cardSEs, at index 5 beside the corn image.
		 */
		public static Sound voice_kornsarada;
		public static Sound voice_consarada;
		public static Sound voice_chuutoro;
		public static Sound voice_oshinkomaki;
		public static Sound voice_californiaroll;
		public static Sound voice_nattoumaki;
	}
}
