/*
 * Identifies screens that MainActivity switches between and stacks for back navigation.
 */
package com.solnefen.fight2014;

public enum ScreenType
{
	SPLASH,
	MAIN,LEVEL, GAME, SHOP,SETTING,
	RECHARGE,EQUIP,HETI,BOSS,HONOR;
}
