/*
 * Toggles an item's selection on the Heti screen. A tap on the selected item clears it, and a tap
 * on another item selects it if the stored coins cover its scoreTableA price. If they don't, the
 * message panel shows and nothing stays selected. Every item view is then told the result.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.flyitem.ShopItemView;

import java.util.ArrayList;

final class HetiItemListener extends ClickListener {
	final HetiScreen screen;
	final int itemIndex;

	public HetiItemListener(HetiScreen screen, int itemIndex) {
		super();
		this.screen = screen;
		this.itemIndex = itemIndex;
	}

	public final void clicked(InputEvent event, float x, float y) {
		// Because -1 marks no selection, a second tap on the same item deselects it.
		if (screen.selectedItem == itemIndex)
			screen.selectedItem = -1;
		else
			screen.selectedItem = itemIndex;

		if (screen.selectedItem != -1) {
			Prefs.open((MainActivity) Gdx.app);
			int gold = Prefs.getCoins();
			// Coins are only read here, so the store is closed at once; spending happens when
			// button 2 is pressed.
			Prefs.close();
			// With 100 coins and a price of 300, the selection is undone just after being made.
			if (gold < ScreenMetrics.scoreTableA[screen.selectedItem]) {
				screen.messagePanel.setVisible(true);
				screen.selectedItem = -1;
			}
		}

		// Every actor in itemList must be a ShopItemView. All of them are refreshed, with -1 when
		// nothing stays selected.
		for (Actor actor : (ArrayList<Actor>) screen.itemList.getActors()) {
			((ShopItemView) actor).updateSelection(screen.selectedItem);
		}
	}
}
