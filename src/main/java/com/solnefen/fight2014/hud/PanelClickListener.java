/*
 * Close-button listener: touchDown returns true so the matching touchUp comes back here, and that
 * touchUp slides the task panel out.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PanelClickListener extends InputListener {
	final TaskPanel panel;

	PanelClickListener(TaskPanel panel) {
		this.panel = panel;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		panel.slideOut();
	}
}
