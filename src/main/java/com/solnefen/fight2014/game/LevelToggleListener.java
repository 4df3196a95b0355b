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

final class LevelToggleListener extends ClickListener {
	final MainMenuScreen screen;
	final int levelIndex;

	public LevelToggleListener(MainMenuScreen screen, int levelIndex) {
		super();
		this.screen = screen;
		this.levelIndex = levelIndex;
	}

	public final void clicked(InputEvent event, float x, float y) {
		// Clicking the already selected level clears the selection.
		if (screen.selectedLevel == levelIndex)
			screen.selectedLevel = -1;
		else
			screen.selectedLevel = levelIndex;

		if (screen.selectedLevel != -1) {
			Prefs.open((MainActivity) Gdx.app);
			int gold = Prefs.getCoins();
			Prefs.close();
			// Affordability is only checked here; no gold is deducted.
			if (gold < ScreenMetrics.scoreTableA[screen.selectedLevel]) {
				screen.messagePanel.setVisible(true);
				screen.selectedLevel = -1;
			}
		}

		// Every actor in levelList must be a ShopItemView. All of them are refreshed, with -1 when
		// nothing stays selected.
		for (Actor actor : (ArrayList<Actor>) screen.levelList.getActors()) {
			((ShopItemView) actor).updateSelection(screen.selectedLevel);
		}
	}
}
