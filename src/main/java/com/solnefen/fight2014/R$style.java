/*
 * Integer resource ids of the AppBaseTheme and AppTheme styles.
 */
package com.solnefen.fight2014;

public final class R$style {
	public static final int AppBaseTheme = 2131099648;
	public static final int AppTheme = 2131099649;
}
