/*
 * Holds the integer resource id of the action_settings item.
 */
package com.solnefen.fight2014;

public final class R$id {
	public static final int action_settings = 2131230720;
}
