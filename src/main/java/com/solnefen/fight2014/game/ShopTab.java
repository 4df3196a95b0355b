package com.solnefen.fight2014.game;

/**
 * 商城标签页
 * 
 * 
 */
public enum ShopTab {
	/**
	 * 武器标签
	 */
	WEAPON,
	/**
	 * 飞机标签
	 */
	FLY,
	/**
	 * 升级标签
	 */
	UPGRADE
}
