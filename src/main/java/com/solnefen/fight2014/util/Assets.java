/*
 * Keeps every atlas in one cache keyed by name, loading "atlas/<name>.atlas" the first time get
 * asks for that name. A loading screen can call update() again and again to pull in the ATLASES
 * list one entry per call. A getter used before then loads its atlas on the spot, and update later
 * finds it in the cache. init reads the launch time and kill total from Prefs and rewinds the
 * loading position; release disposes every atlas and the font.
 */
package com.solnefen.fight2014.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ObjectMap;
import com.solnefen.fight2014.config.Prefs;

/**
 * The game's atlases, its shared font and the kill counters. Atlases load one per update() call,
 * and a getter loads its atlas at once when asked before that.
 */
public final class Assets {

	/** Time of the previous launch, from config.Prefs "last_time". */
	public static long lastLaunchTime;
	public static boolean newDay;
	/** Kills today, saved as "kill_enemy_day". */
	public static int dailyKillCount;
	/** Kills of all time, saved as "kill_enemy". */
	public static int killCount;
	public static int bossKillCount;

	/**
	 * 27 names, in loading order: update returns false on its first 27 calls and true on the 28th.
	 */
	static final String[] ATLASES = { "logo", "menu", "background", "level", "game", "skill", "ui",
			"effect", "prompt", "shop", "recharge", "digit", "item", "result", "common", "button", "boss",
			"dialog", "hud", "panel", "task", "heti", "plane", "obstacle", "stone", "settlement", "sprite" };

	static final ObjectMap<String, AssetStore> atlases = new ObjectMap<String, AssetStore>();
	/**
	 * Index into ATLASES of the atlas the next update call loads; only init sets it back to 0.
	 */
	static int nextAtlas;
	static BitmapFont font;

	public static void init() {
		nextAtlas = 0;
		lastLaunchTime = Prefs.getInstance().getLong("last_time");
		// Prefs stores the total as a long; it is cut to an int here.
		killCount = (int) Prefs.getInstance().getLong("kill_enemy");
	}

	/** Loads the next atlas; true once all are loaded. */
	public static boolean update() {
		if (nextAtlas < ATLASES.length) {
			get(ATLASES[nextAtlas++]);
			return false;
		}
		return true;
	}

	static AssetStore get(String name) {
		// A cache hit returns the same store, so an atlas is never read twice. For example,
		// getMenuAtlas() called during loading leaves update's second call only finding "menu" in
		// the map.
		AssetStore store = atlases.get(name);
		if (store == null) {
			store = new AssetStore(Gdx.files.internal("atlas/" + name + ".atlas"));
			atlases.put(name, store);
		}
		return store;
	}

	public static void release() {
		for (AssetStore store : atlases.values()) store.dispose();
		// The disposed stores leave the map, so a later getter reads the atlas from its file again
		// instead of returning a disposed one.
		atlases.clear();
		if (font != null) font.dispose();
		// Nulling the font makes the next getFont create a new one.
		font = null;
	}

	public static BitmapFont getFont() {
		if (font == null) font = new BitmapFont();
		return font;
	}

	/** Sets the shared font back to scale 1, before and after a label scales it. */
	public static void resetFont() {
		// Goes through getFont, so it also creates the font if there is none yet.
		getFont().setScale(1.0F);
	}

	/**
	 * "sprite" is the last name in ATLASES, so update loads this atlas last.
	 */
	public static AssetStore getAssetStore() { return get("sprite"); }
	public static AssetStore getLogoAtlas() { return get("logo"); }
	public static AssetStore getMenuAtlas() { return get("menu"); }
	public static AssetStore getBackgroundAtlas() { return get("background"); }
	public static AssetStore getLevelAtlas() { return get("level"); }
	public static AssetStore getGameAtlas() { return get("game"); }
	public static AssetStore getSkillAtlas() { return get("skill"); }
	public static AssetStore getUiAtlas() { return get("ui"); }
	public static AssetStore getEffectAtlas() { return get("effect"); }
	public static AssetStore getPromptAtlas() { return get("prompt"); }
	public static AssetStore getShopAtlas() { return get("shop"); }
	public static AssetStore getRechargeAtlas() { return get("recharge"); }
	public static AssetStore getDigitAtlas() { return get("digit"); }
	public static AssetStore getItemAtlas() { return get("item"); }
	public static AssetStore getResultAtlas() { return get("result"); }
	public static AssetStore getCommonAtlas() { return get("common"); }
	public static AssetStore getButtonAtlas() { return get("button"); }
	public static AssetStore getBossAtlas() { return get("boss"); }
	public static AssetStore getDialogAtlas() { return get("dialog"); }
	public static AssetStore getHudAtlas() { return get("hud"); }
	public static AssetStore getPanelAtlas() { return get("panel"); }
	public static AssetStore getTaskAtlas() { return get("task"); }
	public static AssetStore getHetiAtlas() { return get("heti"); }
	public static AssetStore getPlaneAtlas() { return get("plane"); }
	public static AssetStore getObstacleAtlas() { return get("obstacle"); }
	public static AssetStore getStoneAtlas() { return get("stone"); }
	public static AssetStore getSettlementAtlas() { return get("settlement"); }
}
