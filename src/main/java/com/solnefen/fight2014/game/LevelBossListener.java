package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.ScreenType;

final class LevelBossListener extends ClickListener {
	final LevelScreen screen;

	LevelBossListener(LevelScreen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * Returning true when the press hits the challenge button makes this listener receive the matching
	 * touchUp.
	 */
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (event.getListenerActor().hit(x, y, true) != null)
			return true;
		return super.touchDown(event, x, y, pointer, button);
	}

	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Switches to the BOSS screen only when the release point also hits the challenge button.
		if (event.getListenerActor().hit(x, y, true) != null)
			screen.activity.switchScreen(ScreenType.BOSS);
		super.touchUp(event, x, y, pointer, button);
	}
}
