package com.solnefen.fight2014.ui.planeselect;

import com.solnefen.fight2014.config.GameConfig;

/**
 * Each constant's "image path" is a display name taken by index from GameConfig.planeNames.
 * Reordering either side changes which saved name maps to which plane.
 */
public enum PlaneType {
	FlyNormal (GameConfig.planeNames[0]),
	FlyLight (GameConfig.planeNames[1]),
	FlySmallBmob (GameConfig.planeNames[2]),
	FLyBmob (GameConfig.planeNames[3]),
	FlyZ (GameConfig.planeNames[4]);
	
	private final String imagePath;
	private PlaneType (String image) {
		this.imagePath = image;
	}
	
	public String getImagePath () {
		return this.imagePath;
	}
}
