package com.solnefen.fight2014.ui.planeselect;

import com.solnefen.fight2014.config.GameConfig;

/**
 * Each constant's plane name is a display name taken by index from GameConfig.planeNames.
 * Reordering either side changes which saved name maps to which plane.
 */
public enum PlaneType {
	FlyNormal (GameConfig.planeNames[0]),
	FlyLight (GameConfig.planeNames[1]),
	FlySmallBmob (GameConfig.planeNames[2]),
	FLyBmob (GameConfig.planeNames[3]),
	FlyZ (GameConfig.planeNames[4]);
	
	private final String planeName;
	private PlaneType (String planeName) {
		this.planeName = planeName;
	}
	
	public String getPlaneName () {
		return this.planeName;
	}
}
