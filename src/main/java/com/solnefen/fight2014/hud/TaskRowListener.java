/*
 * Claims a row's reward on release. It marks the row claimed, adds its coins to the stored total,
 * records the task as done under index + 1 and refreshes the row so the check mark shows.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.data.Prefs;

final class TaskRowListener extends InputListener {
	final TaskRow row;

	TaskRowListener(TaskRow row) {
		this.row = row;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true is what routes the matching touchUp to this listener.
		return true;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Prefs.open((MainActivity) Gdx.app);
		row.claimed = true;
		Prefs.setCoins(Prefs.getCoins() + row.reward);
		Prefs.markTaskDone(row.claimed, row.index + 1);
		Prefs.close();
		row.refresh();
		row.button.setVisible(false);
	}
}
