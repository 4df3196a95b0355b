/*
 * Empty holder class for this app's attribute resource ids.
 */
package com.solnefen.fight2014;

public final class R$attr {
}
