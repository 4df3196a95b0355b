/*
 * An alpha action that hides the panel's buySuccess image when its fade ends, until a later
 * purchase shows it again.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

final class SettlementFadeAction extends AlphaAction {
	final SettlementPanel panel;
	SettlementFadeAction(SettlementPanel panel) {
		this.panel = panel;
	}
	protected final void end() {
		panel.buySuccess.setVisible(false);
	}
}
