/*
 * Steps the boss screen's currentIndex back by one, clamped at 0, then calls refresh so the icon,
 * label and buttons follow.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BossPrevListener extends ClickListener {
	final BossScreen screen;
	
	BossPrevListener(BossScreen s) {
		this.screen = s;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.currentIndex--;
		screen.currentIndex = (screen.currentIndex < 0) ? 0 : screen.currentIndex;
		screen.refresh();
	}
}
