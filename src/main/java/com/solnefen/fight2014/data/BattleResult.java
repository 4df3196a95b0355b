package com.solnefen.fight2014.data;

/**
 * One honor (kill or boss-kill goal): its target, reward and whether the reward was claimed.
 */
public final class BattleResult {
	public int rewardCoins;
	public int killCount;
	public boolean isBoss;
	public boolean rewarded;
}
