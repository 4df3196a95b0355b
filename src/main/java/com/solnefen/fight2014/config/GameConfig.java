/*
 * Holds fixed game balance and label tables as public static arrays that other classes index
 * directly: per-level costs, stat values and upgrade labels, plane and item names, and a stage
 * table. Several arrays are parallel, so they must keep the same length and order because a shared
 * index links them, and nothing here checks that. The arrays are mutable, so a write from anywhere
 * changes the value every reader sees.
 */
package com.solnefen.fight2014.config;

public final class GameConfig {

	/**
	 * Five rows of six ints, each alternating a small value and a larger one; row 0, for example,
	 * is 1/2500, 3/7000, 5/10000.
	 */
	public static int[][] attackUpgradeTable = new int[][] {
			new int[] { 1, 2500, 3, 7000, 5, 10000 },
			new int[] { 1, 4000, 3, 10000, 5, 15000 },
			new int[] { 1, 2000, 3, 5000, 5, 8000 },
			new int[] { 3, 3000, 10, 8000, 30, 18000 },
			new int[] { 2, 10000, 10, 40000, 20, 60000 } };

	/**
	 * Row i's first string equals itemNames[i], so both arrays must keep the same item order; the
	 * remaining strings are description lines, so row 0 has two entries and the others three.
	 */
	public static String[][] skillLabelTable = new String[][] {
			new String[] { "血包", "恢复生命值" },
			new String[] { "生命", "游戏结束时", "续关继续游戏" },
			new String[] { "护盾", "阻挡所有的攻击", "在一段时间内" },
			new String[] { "炸弹", "炸毁/炸伤", "所有的敌机" },
			new String[] { "核弹", "炸毁/炸伤所有", "敌机及子弹" } };

	/**
	 * Prices are stored as strings, not ints, with five entries like planeNames; the first entry
	 * is "0".
	 */
	public static String[] planePrices = new String[] { "0", "20000", "50000",
			"100000", "200000" };

	/**
	 * Rises by 5000 per step, from 5000 to 25000.
	 */
	public static int[] scoreGoals = new int[] { 5000, 10000, 15000, 20000,
			25000 };

	/**
	 * Label arrays have six entries, the last being the already-maximum message. Most cost arrays
	 * have five, one per purchasable step; bombDamages has six.
	 */
	public static String[] attackBoostLabels = new String[] { "攻击力+10%",
			"攻击力+20%", "攻击力+30%", "攻击力+40%", "攻击力+的160%", "当前已是最高级" };

	public static int[] attackValues1 = new int[] { 500, 600, 700, 800, 900,
			1000 };

	public static int[] bombUpgradeCosts = new int[] { 5000, 10000, 18000, 28000,
			40000 };

	/**
	 * Six durations in two-second steps; shieldDurationLabels[i] states durationSeconds[i + 1],
	 * e.g. label 0 says 8s, which is entry 1.
	 */
	public static int[] durationSeconds = new int[] { 6, 8, 10, 12, 14, 16 };

	public static String[] shieldDurationLabels = new String[] {
			"升级后护盾持续时间是8s", "升级后护盾持续时间是10s", "升级后护盾持续时间是12s",
			"升级后护盾持续时间是14s", "升级后护盾持续时间是16s", "当前已是最高级" };
	public static int[] shieldUpgradeCosts = new int[] { 5000, 10000, 16000, 22000,
			30000 };
	/**
	 * Steps are uneven: +200 twice, then +100 twice, then +200.
	 */
	public static int[] bombDamages = new int[] { 1000, 1200, 1400, 1500, 1600,
			1800 };

	public static String[] boostLabelsA = new String[] { "攻击力+10%,血量+10%",
			"攻击力+20%,血量+20%", "攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	public static int[] goldCostsC = new int[] { 5000, 10000, 15000, 20000,
			25000 };

	public static String[] boostLabelsB = new String[] {

	"攻击力+10%,血量+10%", "攻击力+20%,血量+20%", "攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	/**
	 * Health arrays B to F each hold six values in steps of 100, and each starts 100 above the
	 * previous one, from 500 for B to 900 for F.
	 */
	public static int[] planeHealthsB = new int[] { 500, 600, 700, 800, 900,
			1000 };

	/**
	 * Gold cost arrays C to G are n times a base for n = 1 to 5, and the base grows by 2500 per
	 * array, from 5000 for C to 15000 for G.
	 */
	public static int[] goldCostsD = new int[] { 7500, 15000, 22500, 30000,
			37500 };

	public static String[] boostLabelsC = new String[] {

	"攻击力+10%,血量+10%", "攻击力+20,%血量+20%",

	"攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	public static int[] planeHealthsC = new int[] { 600, 700, 800, 900, 1000,
			1100 };

	public static int[] goldCostsE = new int[] { 10000, 20000, 30000, 40000,
			50000 };

	public static String[] boostLabelsD = new String[] {

	"攻击力+10%,血量+10%", "攻击力+20%,血量+20%",

	"攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	public static int[] planeHealthsD = new int[] { 700, 800, 900, 1000, 1100,
			1200 };

	public static int[] goldCostsF = new int[] { 12500, 25000, 37500, 50000,
			62500 };

	public static String[] boostLabelsE = new String[] {

	"攻击力+10%,血量+10%", "攻击力+20%,血量+20%",

	"攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	public static int[] planeHealthsE = new int[] { 800, 900, 1000, 1100, 1200,
			1300 };

	public static int[] goldCostsG = new int[] { 15000, 30000, 45000, 60000,
			75000 };

	public static String[] boostLabelsF = new String[] {

	"攻击力+10%,血量+10%", "攻击力+20%,血量+20%",

	"攻击力+30%,血量+30%", "攻击力+40%,血量+40%",
			"攻击力+60%,血量+60%", "当前已是最高级" };

	public static int[] planeHealthsF = new int[] { 900, 1000, 1100, 1200,
			1300, 1400 };

	/**
	 * PlaneType reads each constant's name from this array by index, and that name is what gets
	 * saved as the selected plane, so reordering it remaps saved choices.
	 */
	public static String[] planeNames = new String[] { "普通战机", "光波战机",
			"第一代战机", "第二代战机", "超级战机" };

	public static String[] itemNames = new String[] { "血包", "生命", "护盾",
			"炸弹", "核弹" };

	/**
	 * Fifteen names, the same count as the rows of levelSpawnTable.
	 */
	public static String[] enemyNames = new String[] { "第一滴血", "初出茅庐",
			"势不可挡", "空战高手", "石破天惊", "BOSS杀手", "大杀特杀", "BOSS终结者",
			"疯狂杀戮", "变态杀戮", "主宰地球", "BOSS杀戮者", "主宰太空", "BOSS之神",
			"神一般的存在" };

	/**
	 * Fifteen rows of three ints whose middle value is 0 or 1; rows with 1 carry a small first
	 * value (5, 10, 50, 100), while rows with 0 carry larger ones rising from 1 to 50000.
	 */
	public static int[][] levelSpawnTable = new int[][] {

	new int[] { 1, 0, 50 },

	new int[] { 100, 0, 200 },

	new int[] { 500, 0, 500 },

	new int[] { 1000, 0, 1500 },

	new int[] { 2000, 0, 3000 },

	new int[] { 5, 1, 500 },

	new int[] { 3000, 0, 4500 },

	new int[] { 10, 1, 1000 },

	new int[] { 5000, 0, 7500 },

	new int[] { 8000, 0, 12000 },

	new int[] { 10000, 0, 20000 },

	new int[] { 50, 1, 5000 },

	new int[] { 20000, 0, 30000 },

	new int[] { 100, 1, 10000 },

	new int[] { 50000, 0, 50000 } };

	/**
	 * Three pairs; the bare braces in the first row are shorthand for the same new int[] form used
	 * by the other two.
	 */
	public static int[][] pairTable = new int[][] { { 200, 200 },

	new int[] { 1000, 1500 },

	new int[] { 2000, 3000 } };
}
