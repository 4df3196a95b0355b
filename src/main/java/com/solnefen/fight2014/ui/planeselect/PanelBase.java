/*
 * Empty abstract supertype shared by the select-screen panels; it declares nothing.
 */
package com.solnefen.fight2014.ui.planeselect;

public abstract class PanelBase {
}
