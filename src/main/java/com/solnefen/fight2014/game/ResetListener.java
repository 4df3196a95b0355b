package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates.GameState;

final class ResetListener extends ClickListener {
	final GameScreen screen;
	
	ResetListener(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return (screen.state == GameState.PLAY);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Fires only for touches that began in PLAY, because touchDown gates them.
		screen.useBomb();
		super.touchUp(event, x, y, pointer, button);
	}
}
