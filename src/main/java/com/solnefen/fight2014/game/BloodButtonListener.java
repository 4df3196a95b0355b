/*
 * Hands blood-button releases to GameScreen.useBlood, taking only touches that begin while the
 * screen's state is PLAY.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates.GameState;

final class BloodButtonListener extends ClickListener {
	final GameScreen screen;
	
	BloodButtonListener(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return (screen.state == GameState.PLAY);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Fires only for touches that began in PLAY, because touchDown gates them.
		screen.useBlood();
		// useBlood runs even when the finger is lifted away from the button; the superclass call
		// then ends ClickListener's press tracking.
		super.touchUp(event, x, y, pointer, button);
	}
}
