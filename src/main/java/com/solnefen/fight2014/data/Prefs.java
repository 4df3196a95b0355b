package com.solnefen.fight2014.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnefen.fight2014.config.GameConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The player's save store, kept in its own SharedPreferences file. Callers open it before use and
 * close it after. Every write is applied at once, so a read inside a nested open..close sees it,
 * and close() writes the file to disk.
 */
public final class Prefs {

	private static final String FILE_NAME = "PlayerData";
	/** TaskPanel's three daily rows. */
	private static final int TASK_COUNT = 3;

	private static SharedPreferences prefs;

	public static void open(Context context) {
		prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void close() {
		prefs.edit().commit();
	}

	/** The one currency balance. */
	public static int getCoins() {
		return prefs.getInt("coins", 0);
	}

	public static void setCoins(int coins) {
		prefs.edit().putInt("coins", coins).apply();
	}

	/** {count, level} of an item of GameConfig.itemNames. */
	public static int[] getItem(String name) {
		return new int[] { prefs.getInt("item_count_" + name, 0), prefs.getInt("item_level_" + name, 0) };
	}

	public static void setItem(String name, int count, int level) {
		prefs.edit().putInt("item_count_" + name, count).putInt("item_level_" + name, level).apply();
	}

	public static void setItemCount(String name, int count) {
		prefs.edit().putInt("item_count_" + name, count).apply();
	}

	/** Counts of the items in GameConfig.itemNames order. */
	public static ArrayList<Integer> getItemCounts() {
		ArrayList<Integer> counts = new ArrayList<Integer>();
		for (String name : GameConfig.itemNames) {
			counts.add(getItem(name)[0]);
		}
		return counts;
	}

	/** The selected plane's GameConfig.planeNames entry, the first plane by default. */
	public static String getSelectedPlaneName() {
		return prefs.getString("selected_plane", GameConfig.planeNames[0]);
	}

	public static GameStates.PlaneType getSelectedPlane() {
		return GameStates.PlaneType.values()[Arrays.asList(GameConfig.planeNames).indexOf(getSelectedPlaneName())];
	}

	public static void saveSelectedPlane(String planeName) {
		prefs.edit().putString("selected_plane", planeName).apply();
	}

	/** Upgrade level of the plane with this PlaneType id, as text. */
	public static String getPlaneLevel(int id) {
		return String.valueOf(prefs.getInt("plane_level_" + id, 0));
	}

	/** The first plane costs nothing and is owned from the start. */
	public static boolean isPlaneOwned(String name) {
		return prefs.getBoolean("plane_owned_" + name, name.equals(GameConfig.planeNames[0]));
	}

	public static void setPlaneOwned(String name) {
		prefs.edit().putBoolean("plane_owned_" + name, true).apply();
	}

	/** Stars of a level (1-based), kept as one comma-separated list in level order. */
	public static void putLevelState(int level, int stars) {
		ArrayList<Integer> records = getLevelRecords();
		while (records.size() < level) {
			records.add(0);
		}
		records.set(level - 1, stars);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < records.size(); i++) {
			text.append(i == 0 ? "" : ",").append(records.get(i));
		}
		prefs.edit().putString("level_states", text.toString()).apply();
	}

	/** Stars per level, level 1 first; levels after the last one played are not listed. */
	public static ArrayList<Integer> getLevelRecords() {
		ArrayList<Integer> records = new ArrayList<Integer>();
		String text = prefs.getString("level_states", "");
		if (text.length() > 0) {
			for (String stars : text.split(",")) {
				records.add(Integer.valueOf(stars));
			}
		}
		return records;
	}

	/** One result per GameConfig.levelSpawnTable row: kill target, boss flag, reward, claimed, task done. */
	public static ArrayList<BattleResult> getBattleResults() {
		ArrayList<BattleResult> results = new ArrayList<BattleResult>();
		for (int i = 0; i < GameConfig.levelSpawnTable.length; i++) {
			int[] row = GameConfig.levelSpawnTable[i];
			BattleResult result = new BattleResult();
			result.killCount = row[0];
			result.isBoss = row[1] == 1;
			result.rewardCoins = row[2];
			result.rewarded = prefs.getBoolean("reward_claimed_" + (i + 1), false);
			result.done = prefs.getBoolean("task_done_" + (i + 1), false);
			results.add(result);
		}
		return results;
	}

	/** index is 1-based: honor i is stored under i + 1. */
	public static void setRewardClaimed(boolean claimed, int index) {
		prefs.edit().putBoolean("reward_claimed_" + index, claimed).apply();
	}

	/** task is 1-based: task row i is stored under i + 1. */
	public static void markTaskDone(boolean done, int task) {
		prefs.edit().putBoolean("task_done_" + task, done).apply();
	}

	/** Credits a settlement's reward total (a number as text) to the balance and saves it. */
	public static void saveReward(String total) {
		setCoins(getCoins() + Integer.parseInt(total));
		close();
	}

	/** A new day: the daily task rewards can be claimed again; honors stay claimed. */
	public static void resetDaily() {
		for (int i = 1; i <= TASK_COUNT; i++) {
			markTaskDone(false, i);
		}
	}
}
