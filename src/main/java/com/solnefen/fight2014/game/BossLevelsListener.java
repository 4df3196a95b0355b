/*
 * Click handler that leaves the boss screen for the level screen; BossScreen hides this button
 * when LEVEL is already on top of the screen stack.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.ScreenType;

/**
 * Registered on levelsButton; switches to the LEVEL screen.
 */
final class BossLevelsListener extends ClickListener {
	final BossScreen screen;
	
	BossLevelsListener(BossScreen s) {
		this.screen = s;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.activity.switchScreen(ScreenType.LEVEL);
	}
}
