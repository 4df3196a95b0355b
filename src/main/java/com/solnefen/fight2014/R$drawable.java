/*
 * Holds the integer resource id of the icon drawable.
 */
package com.solnefen.fight2014;

public final class R$drawable {
	public static final int icon = 2130837504;
}
