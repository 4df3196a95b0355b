package com.solnefen.fight2014.pay;

/**
 * The recharge packs, one per index: the gems credited and the price in yuan.
 */
public final class LevelConfig {
	public static int[] coinAmounts = new int[] { 20000, 50000, 80000, 120000, 160000 };
	public static int[] priceAmounts = new int[] { 2, 4, 6, 8, 10 };
}
