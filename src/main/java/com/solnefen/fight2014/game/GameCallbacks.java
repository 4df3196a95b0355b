/*
 * Implements LoadCallback for the game screen: onStart switches to the shop, onFinish calls
 * switchScreen with null, and onPause closes the pause dialog and returns to PLAY.
 */
package com.solnefen.fight2014.game;

import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.callbacks.LoadCallback;
import com.solnefen.fight2014.data.GameStates.GameState;

final class GameCallbacks implements LoadCallback {
	final GameScreen screen;
	
	GameCallbacks(GameScreen s) {
		this.screen = s;
	}
	@Override
	public void onStart() {
		screen.activity.switchScreen(ScreenType.SHOP);
	}
	
	@Override
	public void onPause() {
		screen.pauseDialog.remove();
		screen.setState(GameState.PLAY);
		// A scrollPhase of 0 lets ScrollingBackground.update advance the scroll again.
		screen.background.scrollPhase = 0;
	}

	@Override
	public void onFinish() {
		screen.activity.switchScreen(null);
	}
}
