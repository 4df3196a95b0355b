package com.solnefen.fight2014.data;

/**
 * One honor (kill or boss-kill goal): its target, reward and whether the reward was claimed; the
 * first three are also the daily tasks, whose own claimed flag is done.
 */
public final class BattleResult {
	public int rewardCoins;
	public int killCount;
	public boolean isBoss;
	public boolean rewarded;
	public boolean done;
}
