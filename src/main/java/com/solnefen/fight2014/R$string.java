/*
 * Integer resource ids of the app's three string resources.
 */
package com.solnefen.fight2014;

public final class R$string {
	public static final int action_settings = 2131034113;
	public static final int app_name = 2131034112;
	public static final int hello_world = 2131034114;
}
