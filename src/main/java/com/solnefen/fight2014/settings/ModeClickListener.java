package com.solnefen.fight2014.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;

final class ModeClickListener extends ClickListener {
	final ModePanel panel;

	ModeClickListener(ModePanel panel) {
		this.panel = panel;
	}

	/**
	 * The button's name is the screen it opens; TASK slides the task panel in instead.
	 */
	@Override
	public void clicked(InputEvent event, float x, float y) {
		String name = event.getListenerActor().getName();
		if (name.equals("TASK"))
			panel.progressPanel.setVisible(true);
		else
			((MainActivity) Gdx.app).switchScreen(ScreenType.valueOf(name));
	}
}
