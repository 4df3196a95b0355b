/*
 * Click listener for the boss screen's back button; it calls switchScreen with null on the owning
 * BossScreen's activity.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BossBackListener extends ClickListener {
	final BossScreen screen;
	
	BossBackListener(BossScreen s) {
		this.screen = s;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.activity.switchScreen(null);
	}
}
