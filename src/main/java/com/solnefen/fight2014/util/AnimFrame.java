/*
 * Copies an atlas region so AssetStore can hand it out; getFrameWidth returns the region's width.
 */
package com.solnefen.fight2014.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * A region of an AssetStore.
 */
public class AnimFrame extends AtlasRegion {

	public AnimFrame(AtlasRegion region) {
		super(region);
	}

	public int getFrameWidth() {
		return getRegionWidth();
	}
}
