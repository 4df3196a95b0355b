/*
 * A slide-out move that, when it ends, hides the task panel and stops and empties the progress
 * bars of all three rows.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

final class HideAction extends MoveToAction {
	final TaskPanel panel;

	HideAction(TaskPanel panel) {
		this.panel = panel;
	}

	protected final void end() {
		panel.setVisible(false);
		panel.row1.setAnimating(false);
		panel.row1.resetBar();
		panel.row2.setAnimating(false);
		panel.row2.resetBar();
		panel.row3.setAnimating(false);
		panel.row3.resetBar();
	}
}
