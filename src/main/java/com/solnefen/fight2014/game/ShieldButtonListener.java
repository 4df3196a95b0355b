/*
 * Spends one shield on a tap during PLAY: touchDown rejects touches in other states. touchUp
 * lowers the count on both the button display and screen.progress, then starts the plane's
 * invincibility for the shield duration. With no shields left the tap changes nothing.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates.GameState;

final class ShieldButtonListener extends ClickListener {
	final GameScreen screen;
	
	ShieldButtonListener(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return (screen.state == GameState.PLAY);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		int count = screen.progress.getShieldCount();
		if(count > 0){
			count--;
			screen.shieldButton.setNumber(count);
			screen.progress.setShieldCount(count);
			// The plane turns invincible for the shield seconds after the count is stored.
			screen.playerPlane.startInvincibility(screen.progress.getShieldSeconds());
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
