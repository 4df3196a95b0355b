/*
 * Opens the shop for the boss on display, passing its index in a Bundle as a negative "level":
 * currentIndex 0 becomes -1 and 12 becomes -13, so the value is never zero or positive.
 */
package com.solnefen.fight2014.game;

import android.os.Bundle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.ScreenType;

final class BossShopListener extends ClickListener {
	final BossScreen screen;
	
	BossShopListener(BossScreen s) {
		this.screen = s;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		int targetLevel = -(screen.currentIndex + 1);
		Bundle args = new Bundle();
		args.putInt("level", targetLevel);
		screen.activity.showScreen(ScreenType.SHOP, args);
	}
}
