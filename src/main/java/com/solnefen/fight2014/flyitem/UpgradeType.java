package com.solnefen.fight2014.flyitem;

/**
 * The items sold in bundles on the weapon tab, the ones ShopScreen shows counts of. item is the
 * GameConfig.itemNames index and the GameConfig.attackUpgradeTable row.
 */
public enum UpgradeType {
	BLOOD (0),
	LIFE (1),
	SHIELD (2),
	NUKE (4);

	final int item;

	private UpgradeType (int item) {
		this.item = item;
	}
}
