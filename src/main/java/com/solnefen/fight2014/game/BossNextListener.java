/*
 * Advances the boss screen's currentIndex by one, clamped at 12, the last of the 13 bosses, then
 * calls refresh so the icon, label and buttons follow.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BossNextListener extends ClickListener {
	final BossScreen screen;
	
	BossNextListener(BossScreen s) {
		this.screen = s;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.currentIndex++;
		screen.currentIndex = (screen.currentIndex < 13) ? screen.currentIndex : 12;
		screen.refresh();
	}
}
