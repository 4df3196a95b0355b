/*
 * A scale action for the settlement pop-in. It plays "ironhit" when it begins and sets the panel's
 * interactive flag when it ends, so buttons respond only after the animation.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

final class SettlementScaleAction extends ScaleToAction {
	final SettlementPanel panel;
	SettlementScaleAction(SettlementPanel panel) {
		this.panel = panel;
	}

	protected final void begin() {
		super.begin();
		SoundPlayer.play("ironhit");
	}
	
	protected final void end() {
		Logger.log("TAG","=====scaleToAction====执行完毕====");
		panel.interactive = true;
	}
}
