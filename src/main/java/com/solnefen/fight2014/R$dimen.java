/*
 * Integer resource ids for the two margin dimension resources.
 */
package com.solnefen.fight2014;

public final class R$dimen {
	public static final int activity_horizontal_margin = 2130968576;
	public static final int activity_vertical_margin = 2130968577;
}
