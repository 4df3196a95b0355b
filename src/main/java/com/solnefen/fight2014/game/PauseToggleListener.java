/*
 * Toggles the game between PLAY and PAUSE on each completed tap: touchUp moves PLAY to PAUSE, and
 * moves PAUSE back to PLAY after removing the pause dialog.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates.GameState;

final class PauseToggleListener extends ClickListener {
	final GameScreen screen;
	
	PauseToggleListener(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning false outside PLAY and PAUSE means touchUp is not delivered for that touch.
		return (screen.state == GameState.PLAY || screen.state == GameState.PAUSE);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if(screen.state == GameState.PLAY)
			screen.setState(GameState.PAUSE);
		else if(screen.state == GameState.PAUSE) {
			// The dialog is removed before the state changes, in the same order that
			// GameCallbacks.onPause uses.
			screen.pauseDialog.remove();
			screen.setState(GameState.PLAY);
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
