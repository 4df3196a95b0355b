package com.solnefen.fight2014.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image that zooms in from where setStartY puts it.
 */
public class ZoomImage extends Image {

	public ZoomImage(TextureRegion region) {
		super(region);
	}

	public void setStartY(float y) {
		setY(y);
	}
}
