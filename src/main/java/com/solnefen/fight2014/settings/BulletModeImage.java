package com.solnefen.fight2014.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image that flashes: start() shows it and fades it out over 0.5 s, then hides it. It takes
 * no touches.
 */
public final class BulletModeImage extends Image {

	public BulletModeImage(TextureRegion region) {
		super(region);
		setTouchable(Touchable.disabled);
	}

	public void start() {
		clearActions();
		setVisible(true);
		getColor().a = 1F;
		addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.hide()));
	}
}
