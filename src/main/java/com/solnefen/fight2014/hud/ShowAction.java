/*
 * A slide-in move that, when it ends, lets all three task rows start filling their progress bars.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

final class ShowAction extends MoveToAction {

	final TaskPanel panel;

	ShowAction(TaskPanel panel) {
		this.panel = panel;
	}

	protected final void end() {
		panel.row1.setAnimating(true);
		panel.row2.setAnimating(true);
		panel.row3.setAnimating(true);
	}
}
