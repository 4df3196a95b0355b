/*
 * Handles the Heti screen's three buttons, picked by the number in the clicked actor's name.
 * Button 1 calls switchScreen with null. Button 2 starts a game, first buying the selected item if
 * one is chosen. Button 3 opens the recharge screen. It reads and changes the selection and
 * message panel it shares with HetiScreen.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.data.Prefs;

final class HetiClickListener extends ClickListener {
	final HetiScreen screen;

	HetiClickListener(HetiScreen screen) {
		super();
		this.screen = screen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		// the actor's name holds the button number
		switch (Integer.valueOf(event.getListenerActor().getName())) {
		case 1:
			screen.activity.switchScreen(null);
			break;

		case 2:
			// -1 means nothing is selected, so the game starts without a purchase.
			if (screen.selectedItem != -1) {
				Prefs.open((MainActivity) Gdx.app);
				int gold = Prefs.getCoins();
				// With 500 coins and a price of 300, the coins become 200, the index is handed to
				// the activity and the game starts.
				if (gold >= ScreenMetrics.scoreTableA[screen.selectedItem]) {
					Prefs.setCoins(gold - ScreenMetrics.scoreTableA[screen.selectedItem]);
					screen.activity.setHetiIndex(screen.selectedItem);
					screen.activity.switchScreen(ScreenType.GAME);
				} else {
					// With too few coins the player stays here, and the cleared selection lets the
					// next press start without buying.
					screen.messagePanel.setVisible(true);
					screen.selectedItem = -1;
				}
				Prefs.close();
			} else {
				screen.activity.switchScreen(ScreenType.GAME);
			}
			break;

		case 3:
			screen.activity.switchScreen(ScreenType.RECHARGE);
			break;
		}
	}
}
