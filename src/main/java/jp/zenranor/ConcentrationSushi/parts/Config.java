/*
 * Keeps the game's settings and per-mode score lists in static fields shared by the whole program,
 * and persists them to the private file config.ini. load reads the file line by line into those
 * fields; if the file does not exist yet, it calls save to write the current defaults. save writes
 * the difficulty, then the sound flag, then one comma-separated line per score list. Both methods
 * swallow IOException, so whatever was read before the failure stays in place.
 */
package jp.zenranor.ConcentrationSushi.parts;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.zenranor.android.game.framework.impl.AndroidGame;

public class Config {
	/**
	 * Mode numbers 0 to 6, used both as the difficulty value and as scoreList keys.
	 */
	public static class Difficulty {
		public static final int EASY = 0;
		public static final int NORMAL = 1;
		public static final int HARD = 2;
		public static final int V_EASY = 3;
		public static final int INF = 4;
		public static final int NO_MEMORY = 5;
		public static final int CHALLENGE = 6;
	}
	
	public static int difficulty = Difficulty.NORMAL;
	public static boolean isGame = false;
	public static boolean isSound = true;
	public static int score = 0;
	public static int combo = 0;
	public static int chaDiff = -99;
	public static boolean isNext = true;
	
	public static Map<Integer, ArrayList<Integer>> scoreList = new HashMap<Integer, ArrayList<Integer>>();
	static {
		scoreList.put(Difficulty.EASY, new ArrayList<Integer>());
		scoreList.put(Difficulty.NORMAL, new ArrayList<Integer>());
		scoreList.put(Difficulty.HARD, new ArrayList<Integer>());
		scoreList.put(Difficulty.V_EASY, new ArrayList<Integer>());
		scoreList.put(Difficulty.INF, new ArrayList<Integer>());
		scoreList.put(Difficulty.NO_MEMORY, new ArrayList<Integer>());
		scoreList.put(Difficulty.CHALLENGE, new ArrayList<Integer>());
	}
	
	// 設定データの読み込み
	public static void load(AndroidGame game) {
		FileInputStream fis = null;
		BufferedReader reader = null;
		try {
			try {
				fis = game.openFileInput("config.ini");
				reader = new BufferedReader(new InputStreamReader(fis));
				
				int i = 0;
				String line;
				while ((line = reader.readLine()) != null) {
					switch (i) {
					case 0:
						difficulty = Integer.parseInt(line);
						break;
					case 1:
						// Any text other than exactly true turns sound off.
						isSound = "true".equals(line);
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
						// An empty line means no scores, because splitting it would give one empty
						// string that parseInt cannot read.
						if ("".equals(line)) {
							scoreList.put(i - 2, new ArrayList<Integer>());
							break;
						}
						// For example, 120,95,80 becomes the list [120, 95, 80].
						String[] values = line.split(",");
						ArrayList<Integer> s = new ArrayList<Integer>();
						for (int cnt = 0 ; cnt < values.length ; cnt++) {
							s.add(Integer.parseInt(values[cnt]));
						}
						scoreList.put(i - 2, s);
						break;
					default:
						break;
					}
					i++;
				}
			} catch (FileNotFoundException e) {
				save(game);
			} finally {
				if (fis != null) {
					fis.close();
				}
				if (reader != null) {
					reader.close();
				}
			}
		} catch (IOException e) {
		}
	}

	// 設定データの保存
	public static void save(AndroidGame game) {
		FileOutputStream fos = null;
		PrintWriter writer = null;
		try {
			try {
				fos = game.openFileOutput("config.ini",
						Context.MODE_PRIVATE);
				writer = new PrintWriter(fos);
				writer.println(difficulty);
				writer.println(isSound);
				// load maps the score line at index i to key i - 2, so the lines written here must
				// come out in key order 0 to 6.
				Set<Integer> keySet = scoreList.keySet();
				for (Integer key: keySet) {
					ArrayList<Integer> s = scoreList.get(key);
					StringBuffer buf = new StringBuffer("");
					for(Integer score : s) {
						buf.append(score);
						buf.append(",");
					}
					// Drops the trailing comma; an empty list leaves buf empty and writes a blank
					// line, which load reads back as an empty list.
					if(buf.length() > 0) {
						buf.deleteCharAt(buf.length() - 1);
					}
					writer.println(buf.toString());
				}
				writer.flush();
			} finally {
				if (fos != null) {
					fos.close();
				}
				if (writer != null) {
					writer.close();
				}
			}
		} catch (FileNotFoundException e) {
			// ファイルが見つからない場合は処理しない
		} catch (IOException e) {
		}
	}
}
