/*
 * Shows a loading image, then loads every sound effect and image the game uses into the shared
 * static fields of Assets, loads Config, and hands control to MainMenuScreen. A two-value state
 * field orders the work. The first present call draws the loading image and sets the state to
 * LOADING, and update does the loading only once that state is set. All loading happens inside one
 * update call, and the screen switch is its last step. The pause, resume and dispose hooks are
 * empty.
 */
package jp.zenranor.ConcentrationSushi.screen;

import android.view.KeyEvent;

import jp.zenranor.ConcentrationSushi.parts.Assets;
import jp.zenranor.ConcentrationSushi.parts.Config;
import jp.zenranor.android.game.framework.Game;
import jp.zenranor.android.game.framework.Graphics;
import jp.zenranor.android.game.framework.Graphics.PixmapFormat;
import jp.zenranor.android.game.framework.Screen;
import jp.zenranor.android.game.framework.impl.AndroidGame;

/**
 * Owns no assets of its own: every resource it creates is written to a static field of Assets.SE
 * or Assets.Img, and later screens read those fields.
 */
public class LoadingScreen extends Screen {

	/**
	 * Plain int constants in a nested class rather than an enum. NONE is the starting value, and
	 * LOADING is set only by present.
	 */
	private static class State {
		static final int NONE = 0;
		static final int LOADING = 1;
	}

	/**
	 * Stays NONE until the first present call. It is never set back afterwards, so once present
	 * has run, every later update call on this instance takes the loading branch.
	 */
	private int state = State.NONE;

	/**
	 * Returns true for every back-key event and takes no other action, so the back key has no
	 * effect within this screen.
	 */
	@Override
	public boolean dispatchBackKeyEvent(KeyEvent event) {
		return true;
	}

	/**
	 * Only passes the game to Screen. Nothing is loaded here, because loading waits on the state
	 * that present sets.
	 */
	public LoadingScreen(Game game) {
		super(game);
	}

	/**
	 * Takes no account of deltaTime. Each call first fetches the pending touch and key events and
	 * throws them away, then loads only if present has already run at least once.
	 */
	public void update(float deltaTime) {
		// The returned event lists are discarded, so touches and key presses made while loading go
		// unhandled by this screen.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// The whole load runs in this one call, so the frame does not finish until every file is
		// read. Statements run strictly in order. If any newSound, newPixmap or Config.load call
		// throws, the statements after it, including the switch to MainMenuScreen, are not
		// reached. The sound block is first: each newSound call reads an mp3 from the sounds/
		// folder and stores the result in its own Assets.SE field, so adding a sound means adding
		// a field there and a line here.
		if (state == State.LOADING) {

			// audio
			// SE

			Assets.SE.dame = game.getAudio().newSound("sounds/dame.mp3");
			// Each field takes the name of its file minus the folder and extension. For example,
			// voice_akagai comes from sounds/voice_akagai.mp3.
			Assets.SE.ok3 = game.getAudio().newSound("sounds/ok3.mp3");
			Assets.SE.voice_akagai = game.getAudio().newSound(
					"sounds/voice_akagai.mp3");
			Assets.SE.voice_anago = game.getAudio().newSound(
					"sounds/voice_anago.mp3");
			Assets.SE.voice_arajiru = game.getAudio().newSound(
					"sounds/voice_arajiru.mp3");
			Assets.SE.voice_buri = game.getAudio().newSound(
					"sounds/voice_buri.mp3");
			Assets.SE.voice_californiaroll = game.getAudio().newSound(
					"sounds/voice_californiaroll.mp3");
			Assets.SE.voice_chawanmushi = game.getAudio().newSound(
					"sounds/voice_chawanmushi.mp3");
			Assets.SE.voice_chuutoro = game.getAudio().newSound(
					"sounds/voice_chuutoro.mp3");
			Assets.SE.voice_consarada = game.getAudio().newSound(
					"sounds/voice_consarada.mp3");
			Assets.SE.voice_dashimakitamago = game.getAudio().newSound(
					"sounds/voice_dashimakitamago.mp3");
			Assets.SE.voice_ebi = game.getAudio().newSound(
					"sounds/voice_ebi.mp3");
			Assets.SE.voice_gari = game.getAudio().newSound(
					"sounds/voice_gari.mp3");
			Assets.SE.voice_hamachi = game.getAudio().newSound(
					"sounds/voice_hamachi.mp3");
			Assets.SE.voice_hotate = game.getAudio().newSound(
					"sounds/voice_hotate.mp3");
			Assets.SE.voice_ika = game.getAudio().newSound(
					"sounds/voice_ika.mp3");
			Assets.SE.voice_ikura = game.getAudio().newSound(
					"sounds/voice_ikura.mp3");
			Assets.SE.voice_inari = game.getAudio().newSound(
					"sounds/voice_inari.mp3");
			Assets.SE.voice_kaisensarada = game.getAudio().newSound(
					"sounds/voice_kaisensarada.mp3");
			Assets.SE.voice_kappamaki = game.getAudio().newSound(
					"sounds/voice_kappamaki.mp3");
			Assets.SE.voice_kornsarada = game.getAudio().newSound(
					"sounds/voice_kornsarada.mp3");
			Assets.SE.voice_maguro = game.getAudio().newSound(
					"sounds/voice_maguro.mp3");
			Assets.SE.voice_misosiru = game.getAudio().newSound(
					"sounds/voice_misosiru.mp3");
			Assets.SE.voice_nattoumaki = game.getAudio().newSound(
					"sounds/voice_nattoumaki.mp3");
			Assets.SE.voice_negitoromaki = game.getAudio().newSound(
					"sounds/voice_negitoromaki.mp3");
			Assets.SE.voice_nigiri = game.getAudio().newSound(
					"sounds/voice_nigiri.mp3");
			Assets.SE.voice_oshinkomaki = game.getAudio().newSound(
					"sounds/voice_oshinkomaki.mp3");
			Assets.SE.voice_sarmon = game.getAudio().newSound(
					"sounds/voice_sarmon.mp3");
			Assets.SE.voice_shimesaba = game.getAudio().newSound(
					"sounds/voice_shimesaba.mp3");
			Assets.SE.voice_siechikin = game.getAudio().newSound(
					"sounds/voice_siechikin.mp3");
			Assets.SE.voice_tako = game.getAudio().newSound(
					"sounds/voice_tako.mp3");
			Assets.SE.voice_tamago = game.getAudio().newSound(
					"sounds/voice_tamago.mp3");
			Assets.SE.voice_tekkamaki = game.getAudio().newSound(
					"sounds/voice_tekkamaki.mp3");
			Assets.SE.voice_umeshisomaki = game.getAudio().newSound(
					"sounds/voice_umeshisomaki.mp3");
			Assets.SE.voice_uni = game.getAudio().newSound(
					"sounds/voice_uni.mp3");
			Assets.SE.voice_engawa = game.getAudio().newSound(
					"sounds/voice_engawa.mp3");
			Assets.SE.voice_kani = game.getAudio().newSound(
					"sounds/voice_kani.mp3");

			// One Graphics instance is fetched here and reused for every pixmap below. Every image
			// is loaded as ARGB4444, which keeps four bits per channel including alpha, so
			// transparent edges in the PNGs are kept at reduced colour depth.
			Graphics g = game.getGraphics();
			// 背景
			Assets.Img.top = g.newPixmap("images/top_bg.png",
					PixmapFormat.ARGB4444);
			Assets.Img.b_alpha = g.newPixmap("images/b_alpha.png",
					PixmapFormat.ARGB4444);
			Assets.Img.bg = g.newPixmap("images/bg.png", PixmapFormat.ARGB4444);
			Assets.Img.rule = g
					.newPixmap("images/rule.png", PixmapFormat.ARGB4444);
			Assets.Img.very_easy_s_title = g.newPixmap(
					"images/very_easy_s_title.png", PixmapFormat.ARGB4444);
			Assets.Img.easy_s_title = g.newPixmap("images/easy_s_title.png",
					PixmapFormat.ARGB4444);
			Assets.Img.normal_s_title = g.newPixmap(
					"images/normal_s_title.png", PixmapFormat.ARGB4444);
			Assets.Img.heard_s_title = g.newPixmap("images/heard_s_title.png",
					PixmapFormat.ARGB4444);
			Assets.Img.inf_s_title = g.newPixmap("images/inf_s_title.png",
					PixmapFormat.ARGB4444);
			Assets.Img.no_memo_s_title = g.newPixmap(
					"images/no_memo_s_title.png", PixmapFormat.ARGB4444);

			Assets.Img.config = g.newPixmap("images/config.png",
					PixmapFormat.ARGB4444);
			Assets.Img.point = g.newPixmap("images/point.png",
					PixmapFormat.ARGB4444);
			Assets.Img.sound_txt = g.newPixmap("images/sound_txt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.start_txt = g.newPixmap("images/start_txt.png",
					PixmapFormat.ARGB4444);

			Assets.Img.comp = g
					.newPixmap("images/comp.png", PixmapFormat.ARGB4444);

			Assets.Img.sound_kugiri = g.newPixmap("images/sound_kugiri.png",
					PixmapFormat.ARGB4444);
			Assets.Img.sound_off_active = g.newPixmap(
					"images/sound_off_active.png", PixmapFormat.ARGB4444);
			Assets.Img.sound_off_non = g.newPixmap("images/sound_off_non.png",
					PixmapFormat.ARGB4444);

			Assets.Img.sound_on_active = g.newPixmap(
					"images/sound_on_active.png", PixmapFormat.ARGB4444);
			Assets.Img.sound_on_non = g.newPixmap("images/sound_on_non.png",
					PixmapFormat.ARGB4444);

			Assets.Img.ng = g.newPixmap("images/ng.png", PixmapFormat.ARGB4444);
			Assets.Img.ok = g.newPixmap("images/ok.png", PixmapFormat.ARGB4444);

			// Buttons from here on come in pairs of active and normal files, each stored in its
			// own field. A button drawn from one pair needs both fields set, so a new button needs
			// two lines.
			Assets.Img.back_bt_active = g.newPixmap("images/back_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.back_bt_normal = g.newPixmap("images/back_bt_normal.png",
					PixmapFormat.ARGB4444);
			Assets.Img.easy_bt_active2 = g.newPixmap(
					"images/easy_bt_active2.png", PixmapFormat.ARGB4444);
			Assets.Img.easy_bt_normal2 = g.newPixmap(
					"images/easy_bt_normal2.png", PixmapFormat.ARGB4444);
			Assets.Img.heard_bt_active2 = g.newPixmap(
					"images/heard_bt_active2.png", PixmapFormat.ARGB4444);
			Assets.Img.heard_bt_normal2 = g.newPixmap(
					"images/heard_bt_normal2.png", PixmapFormat.ARGB4444);
			Assets.Img.inf_bt_active2 = g.newPixmap(
					"images/inf_bt_active2.png", PixmapFormat.ARGB4444);
			Assets.Img.inf_bt_normal2 = g.newPixmap(
					"images/inf_bt_normal2.png", PixmapFormat.ARGB4444);
			Assets.Img.left_arrow_active = g.newPixmap(
					"images/left_arrow_active.png", PixmapFormat.ARGB4444);
			Assets.Img.left_arrow_normal = g.newPixmap(
					"images/left_arrow_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.nomemory_bt_active = g.newPixmap(
					"images/nomemory_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.nomemory_bt_normal = g.newPixmap(
					"images/nomemory_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.normal_bt_active2 = g.newPixmap(
					"images/normal_bt_active2.png", PixmapFormat.ARGB4444);
			Assets.Img.normal_bt_normal2 = g.newPixmap(
					"images/normal_bt_normal2.png", PixmapFormat.ARGB4444);
			Assets.Img.return_bt_active = g.newPixmap(
					"images/return_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.return_bt_normal = g.newPixmap(
					"images/return_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.retry_bt_active = g.newPixmap(
					"images/retry_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.retry_bt_normal = g.newPixmap(
					"images/retry_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.right_arrow_active = g.newPixmap(
					"images/right_arrow_active.png", PixmapFormat.ARGB4444);
			Assets.Img.right_arrow_normal = g.newPixmap(
					"images/right_arrow_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.rule_bt_active = g.newPixmap(
					"images/rule_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.rule_bt_normal = g.newPixmap(
					"images/rule_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.top_bt_active = g.newPixmap("images/top_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.top_bt_normal = g.newPixmap("images/top_bt_normal.png",
					PixmapFormat.ARGB4444);
			Assets.Img.tweet_bt_active = g.newPixmap(
					"images/tweet_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.tweet_bt_normal = g.newPixmap(
					"images/tweet_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.veryeasy_bt_active = g.newPixmap(
					"images/veryeasy_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.veryeasy_bt_normal = g.newPixmap(
					"images/veryeasy_bt_normal.png", PixmapFormat.ARGB4444);

			// card_back is loaded first, then a set of images whose names follow the voice_
			// sounds. Several spellings differ between the two sets, for example carifornia
			// against voice_californiaroll, hamati against voice_hamachi, and seechikin against
			// voice_siechikin. An image path and a sound path for the same item therefore have to
			// be written out separately.
			Assets.Img.card_back = g.newPixmap("images/card_back.png",
					PixmapFormat.ARGB4444);
			Assets.Img.akagai = g.newPixmap("images/akagai.png",
					PixmapFormat.ARGB4444);
			Assets.Img.anago = g.newPixmap("images/anago.png",
					PixmapFormat.ARGB4444);
			Assets.Img.arajiru = g.newPixmap("images/arajiru.png",
					PixmapFormat.ARGB4444);
			Assets.Img.carifornia = g.newPixmap("images/carifornia.png",
					PixmapFormat.ARGB4444);
			Assets.Img.chawanmushi = g.newPixmap("images/chawanmushi.png",
					PixmapFormat.ARGB4444);
			Assets.Img.corn = g
					.newPixmap("images/corn.png", PixmapFormat.ARGB4444);
			Assets.Img.ebi = g.newPixmap("images/ebi.png", PixmapFormat.ARGB4444);
			
			Assets.Img.gari = g
					.newPixmap("images/gari.png", PixmapFormat.ARGB4444);
			Assets.Img.hamati = g.newPixmap("images/hamati.png",
					PixmapFormat.ARGB4444);
			Assets.Img.hotate = g.newPixmap("images/hotate.png",
					PixmapFormat.ARGB4444);
			Assets.Img.ika = g
					.newPixmap("images/ika.png", PixmapFormat.ARGB4444);
			Assets.Img.ikura = g.newPixmap("images/ikura.png",
					PixmapFormat.ARGB4444);
			Assets.Img.inari = g.newPixmap("images/inari.png",
					PixmapFormat.ARGB4444);
			Assets.Img.kappa = g.newPixmap("images/kappa.png",
					PixmapFormat.ARGB4444);
			Assets.Img.maguro = g.newPixmap("images/maguro.png",
					PixmapFormat.ARGB4444);
			
			Assets.Img.misoshiru = g.newPixmap("images/misoshiru.png",
					PixmapFormat.ARGB4444);
			Assets.Img.nattou = g.newPixmap("images/nattou.png",
					PixmapFormat.ARGB4444);
			Assets.Img.negitoro = g.newPixmap("images/negitoro.png",
					PixmapFormat.ARGB4444);
			Assets.Img.oshinko = g.newPixmap("images/oshinko.png",
					PixmapFormat.ARGB4444);
			Assets.Img.saba = g
					.newPixmap("images/saba.png", PixmapFormat.ARGB4444);
			Assets.Img.sarmon = g.newPixmap("images/sarmon.png",
					PixmapFormat.ARGB4444);
			Assets.Img.seechikin = g.newPixmap("images/seechikin.png",
					PixmapFormat.ARGB4444);
			Assets.Img.tako = g.newPixmap("images/tako.png",
					PixmapFormat.ARGB4444);
			
			Assets.Img.tamago = g.newPixmap("images/tamago.png",
					PixmapFormat.ARGB4444);
			Assets.Img.tekka = g.newPixmap("images/tekka.png",
					PixmapFormat.ARGB4444);
			Assets.Img.toro = g.newPixmap("images/toro.png",
					PixmapFormat.ARGB4444);
			Assets.Img.umeshiso = g.newPixmap("images/umeshiso.png",
					PixmapFormat.ARGB4444);
			Assets.Img.uni = g
					.newPixmap("images/uni.png", PixmapFormat.ARGB4444);
			// Unlike the other images in this group, these two file names carry a _normal suffix,
			// and their fields keep it.
			Assets.Img.engawa_normal = g.newPixmap(
					"images/engawa_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.kani_normal = g.newPixmap("images/kani_normal.png",
					PixmapFormat.ARGB4444);

			// These single-file button images have no active/normal pair, unlike the groups above
			// and below.
			Assets.Img.start_bt = g.newPixmap("images/start_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_bt = g.newPixmap("images/conf_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.graf_bt = g.newPixmap("images/graf_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.review_bt = g.newPixmap("images/review_bt.png",
					PixmapFormat.ARGB4444);

			Assets.Img.easy_bt = g.newPixmap("images/easy_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.normal_bt = g.newPixmap("images/normal_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.hard_bt = g.newPixmap("images/hard_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.veryeasy_bt = g.newPixmap("images/veryeasy_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.infinity_bt = g.newPixmap("images/infinity_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.nomemo_bt = g.newPixmap("images/nomemo_bt.png",
					PixmapFormat.ARGB4444);
			Assets.Img.challenge_bt = g.newPixmap("images/challenge_bt.png",
					PixmapFormat.ARGB4444);

			Assets.Img.challenge_s_title = g.newPixmap(
					"images/challenge_s_title.png", PixmapFormat.ARGB4444);

			// The conf_ prefixed buttons again come in active/normal pairs. The prefix is part of
			// both the file name and the field name.
			Assets.Img.conf_challenge_bt_active = g.newPixmap(
					"images/conf_challenge_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_challenge_bt_normal = g.newPixmap(
					"images/conf_challenge_bt_normal.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_difi_bt_active = g.newPixmap(
					"images/conf_difi_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_difi_bt_normal = g.newPixmap(
					"images/conf_difi_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_easy_bt_active = g.newPixmap(
					"images/conf_easy_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_easy_bt_normal = g.newPixmap(
					"images/conf_easy_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_infi_bt_active = g.newPixmap(
					"images/conf_infi_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_infi_bt_normal = g.newPixmap(
					"images/conf_infi_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_nomemo_bt_active = g.newPixmap(
					"images/conf_nomemo_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_nomemo_bt_normal = g.newPixmap(
					"images/conf_nomemo_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_normal_bt_active = g.newPixmap(
					"images/conf_normal_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_normal_bt_normal = g.newPixmap(
					"images/conf_normal_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_rev_bt_active = g.newPixmap(
					"images/conf_rev_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_rev_bt_normal = g.newPixmap(
					"images/conf_rev_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_rule_bt_active = g.newPixmap(
					"images/conf_rule_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_rule_bt_normal = g.newPixmap(
					"images/conf_rule_bt_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_score_bt_active = g.newPixmap(
					"images/conf_score_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_score_bt_normal = g.newPixmap(
					"images/conf_score_bt_normal.png", PixmapFormat.ARGB4444);

			// A single image, loaded on its own between the button pairs. The sound on/off buttons
			// that follow keep the active/normal split.
			Assets.Img.conf_sound_bg = g.newPixmap("images/conf_sound_bg.png",
					PixmapFormat.ARGB4444);

			Assets.Img.conf_sound_off_active = g.newPixmap(
					"images/conf_sound_off_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_sound_off_normal = g.newPixmap(
					"images/conf_sound_off_normal.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_sound_on_active = g.newPixmap(
					"images/conf_sound_on_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_sound_on_normal = g.newPixmap(
					"images/conf_sound_on_normal.png", PixmapFormat.ARGB4444);

			Assets.Img.conf_sound_sla = g.newPixmap("images/conf_sound_sla.png",
					PixmapFormat.ARGB4444);

			Assets.Img.conf_very_difi_bt_active = g.newPixmap(
					"images/conf_very_difi_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_very_difi_bt_normal = g.newPixmap(
					"images/conf_very_difi_bt_normal.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_very_easy_bt_active = g.newPixmap(
					"images/conf_very_easy_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_very_easy_bt_normal = g.newPixmap(
					"images/conf_very_easy_bt_normal.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_very2_difi_bt_active = g.newPixmap(
					"images/conf_very2_difi_bt_active.png",
					PixmapFormat.ARGB4444);
			Assets.Img.conf_very2_difi_bt_normal = g.newPixmap(
					"images/conf_very2_difi_bt_normal.png",
					PixmapFormat.ARGB4444);

			Assets.Img.conf_vs_bt_active = g.newPixmap(
					"images/conf_vs_bt_active.png", PixmapFormat.ARGB4444);
			Assets.Img.conf_vs_bt_normal = g.newPixmap(
					"images/conf_vs_bt_normal.png", PixmapFormat.ARGB4444);

			// The last pixmap loaded, so by the time Config.load runs every Assets field assigned
			// above is set.
			Assets.Img.dx_bt = g.newPixmap("images/dx_bt.png",
					PixmapFormat.ARGB4444);

			// The cast requires the running Game to be an AndroidGame. Any other Game
			// implementation throws ClassCastException here, and the screen switch below never
			// happens. Config is loaded after all assets, so any code it runs that reads Assets
			// sees them filled.
			Config.load((AndroidGame) game);

			// The last action of the load. A new MainMenuScreen is built on the same game, and
			// nothing in this method runs after it. The state field is not reset, so this instance
			// would load everything again if update were called on it once more.
			game.setScreen(new MainMenuScreen(game));
			// ゲームをロード完了
		}

	}

	/**
	 * Takes no account of deltaTime. Each call builds a fresh pixmap from images/loading.png,
	 * draws it, and only then arms the load in update. The state is set after drawing, so the
	 * loading image is drawn before update begins the long blocking load.
	 */
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		// This pixmap is created on every present call, not in update with the rest. It replaces
		// whatever Assets.Img.loading held before, and it is the one image available before the
		// main load starts.
		Assets.Img.loading = g.newPixmap("images/loading.png",
				PixmapFormat.ARGB4444);

		// Drawn at the origin with no scaling or clearing, so the loading image is expected to
		// cover the area the screen needs.
		g.drawPixmap(Assets.Img.loading, 0, 0);

		// Setting this after the draw is what makes the next update do the load. Setting it again
		// on later calls changes nothing, because the value is already LOADING.
		state = State.LOADING;
	}

	/**
	 * Empty: a pause during loading stops nothing and saves nothing. Any load already running in
	 * update simply finishes.
	 */
	public void pause() {
	}

	/**
	 * Empty: the state field is kept across pause and resume, so loading carries on from the same
	 * state.
	 */
	public void resume() {
	}

	/**
	 * Empty: this screen frees nothing, because the assets it created belong to Assets and later
	 * screens keep using them.
	 */
	public void dispose() {
	}

}
