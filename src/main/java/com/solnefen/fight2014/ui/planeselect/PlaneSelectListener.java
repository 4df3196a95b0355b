/*
 * Receives the chosen plane; PlaneSelectPanel implements it to save the choice and update its
 * views.
 */
package com.solnefen.fight2014.ui.planeselect;

public interface PlaneSelectListener {
	public void onPlaneSelected(PlaneType plane);
}
