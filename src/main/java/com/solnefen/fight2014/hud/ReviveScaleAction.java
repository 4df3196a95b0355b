/*
 * A scale action whose end resets the revive screen's countdown clock to zero, so the countdown
 * restarts once the pop-in finishes.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

final class ReviveScaleAction extends ScaleToAction {
	final ReviveScreen screen;
	ReviveScaleAction(ReviveScreen screen) {
		this.screen = screen;
	}
	protected final void end() {
		screen.stateTime = 0.0f;
	}
}
