package com.solnefen.fight2014.settings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BaseButtonClickListener extends ClickListener {
	final BaseButton button;

	BaseButtonClickListener(BaseButton button) {
		this.button = button;
	}

	/**
	 * Runs onClick at once and activate 0.3 s later; a second tap restarts the delay.
	 */
	@Override
	public void clicked(InputEvent event, float x, float y) {
		button.onClick();
		button.clearActions();
		button.addAction(Actions.delay(0.3F, Actions.run(new ActivateRunnable(button))));
	}
}
