/*
 * Alpha action that hides its actor when the fade ends; TemporalAction calls end once the duration
 * completes.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

final class HideAfterFadeAction extends AlphaAction {
	final GameScreen screen;
	
	HideAfterFadeAction(GameScreen s) {
		this.screen = s;
	}
	
	@Override
    protected void end () {
            actor.setVisible(false);
    }
}
