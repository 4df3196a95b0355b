package com.solnefen.fight2014.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image button built from atlas regions: the first is the normal look, the second the
 * pressed one.
 */
public class ImageButton extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {

	public ImageButton(Drawable up) {
		super(up);
	}

	public ImageButton(Drawable up, Drawable down) {
		super(up, down);
	}

	public ImageButton(TextureRegion up, TextureRegion down) {
		this(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
	}

	public ImageButton(TextureRegion[] regions) {
		this(regions[0], regions[1]);
	}
}
