/*
 * Holds the integer resource id of the activity_main layout.
 */
package com.solnefen.fight2014;

public final class R$layout {
	public static final int activity_main = 2130903040;
}
