/*
 * Holds the integer resource id of the main menu.
 */
package com.solnefen.fight2014;

public final class R$menu {
	public static final int main = 2131165184;
}
