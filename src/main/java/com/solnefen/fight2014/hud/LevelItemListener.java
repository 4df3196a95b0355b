/*
 * Handles a click on a level marker. Clicks on levels above the current level are ignored.
 * Otherwise it opens the SHOP screen with the level number in a Bundle. It then passes the app
 * context, the string "10000", and a string with the current level, the stored money and the
 * device IMEI to com.umeng.a.a_2.a.
 */
package com.solnefen.fight2014.hud;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.util.DeviceInfo;

final class LevelItemListener extends ClickListener {
	final LevelItem item;

	LevelItemListener(LevelItem levelItem) {
		item = levelItem;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Keeps ClickListener's own click handling before the checks below.
		super.clicked(event, x, y);
		if (item.levelNumber > item.currentLevel) {
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putInt("level", item.levelNumber);
		MainActivity app = (MainActivity) Gdx.app;
		app.showScreen(ScreenType.SHOP, bundle);
		String curlevel = "level_" + item.currentLevel + ";money_" + Prefs.getInstance().getInt("money", 0)
				+ ";imei_" + DeviceInfo.getImei((Activity) Gdx.app);
		com.umeng.a.a_2.a(app.getApplicationContext(), "10000", curlevel);
	}
}
