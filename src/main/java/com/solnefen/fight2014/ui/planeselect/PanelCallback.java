/*
 * Four-event callback that the panels hand to each view they build.
 */
package com.solnefen.fight2014.ui.planeselect;

public interface PanelCallback {
	public void onShow();
	public void onHide();
	public void onConfirm();
	public void onCancel();
}
