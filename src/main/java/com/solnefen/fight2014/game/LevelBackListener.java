/*
 * Makes LevelScreen's back button act on release. A press on the button is claimed, and the
 * release calls switchScreen with null only if it still lands on the button.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LevelBackListener extends ClickListener {
	final LevelScreen screen;

	LevelBackListener(LevelScreen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * Returning true makes this listener receive the matching touchUp.
	 */
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (screen.backButton.hit(x, y, true) != null)
			return true;
		return super.touchDown(event, x, y, pointer, button);
	}

	/**
	 * A press that slides off the button before release leads to no screen change.
	 */
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (screen.backButton.hit(x, y, true) != null)
			screen.activity.switchScreen(null);
		super.touchUp(event, x, y, pointer, button);
	}
}
