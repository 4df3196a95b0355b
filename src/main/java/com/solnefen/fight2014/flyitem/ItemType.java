package com.solnefen.fight2014.flyitem;

import com.solnefen.fight2014.config.GameConfig;

/**
 * The items whose level the upgrade tab raises. item is the GameConfig.itemNames index; labels[level]
 * tells what the next level gives (the last one says it is the highest) and costs[level] is its gem
 * price, so costs has one entry fewer than labels.
 */
public enum ItemType {
	SHIELD (2, GameConfig.shieldDurationLabels, GameConfig.shieldUpgradeCosts),
	NUKE (4, GameConfig.attackBoostLabels, GameConfig.bombUpgradeCosts);

	final int item;
	final String[] labels;
	final int[] costs;

	private ItemType (int item, String[] labels, int[] costs) {
		this.item = item;
		this.labels = labels;
		this.costs = costs;
	}
}
