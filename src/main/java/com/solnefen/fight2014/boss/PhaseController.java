/*
 * Sets the user plane's weapon from the current phase and sub-phase. Each update call first
 * refreshes the plane's bounds, then writes fireDelay, weaponLevel and either the plane type or a
 * bullet size taken from bulletBgRegions. The constructor and reset both start at phase 1,
 * sub-phase 0, and nothing in this class moves them forward.
 */
package com.solnefen.fight2014.boss;

final class PhaseController {
	public final float stepSize;
	float timer ;
	int subPhase;
	int phase;
	final UserPlane plane;
	
	public PhaseController(UserPlane plane) {
		this.plane = plane;
		stepSize = 15;
		timer = 0;
		subPhase = 0;
		phase = 1;
		
		subPhase = 0;
		phase = 1;
	}
	
	/**
	 * Bounds are refreshed on every call, before the weapon settings.
	 */
	public final void update(){
		this.plane.updateBounds();
		
		// Phase 1 ignores subPhase. A phase other than 1 to 3, or a sub-phase other than 0 to 3,
		// leaves the plane untouched apart from the bounds refresh.
		switch (phase) {
		case 1:
			plane.fireDelay = 0.18f;
			plane.updatePlaneType();
			plane.weaponLevel = 0;
			break;
		case 2:
			switch (subPhase) {
			case 0:
				plane.fireDelay = 0.18f;
				plane.updatePlaneType();
				plane.weaponLevel = 0;
				break;
			case 1:
				plane.fireDelay = 0.2f;
				plane.updatePlaneType();
				plane.weaponLevel = 0;
				break;
			case 2:
				// The bullet size is taken from the chosen bulletBgRegions entry before
				// updateBounds runs, so that call sees the new size.
				plane.bulletBounds.width = plane.bulletBgRegions[0].getRegionWidth();
				plane.bulletBounds.height = plane.bulletBgRegions[0].getRegionHeight();
				plane.fireDelay = 0.2f;
				plane.weaponLevel = 1;
				plane.updateBounds();
				break;
			case 3:
				// Sub-phase 3 takes its bullet size from region 2, not region 3, and pairs it with
				// weapon level 3.
				plane.bulletBounds.width = plane.bulletBgRegions[2].getRegionWidth();
				plane.bulletBounds.height = plane.bulletBgRegions[2].getRegionHeight();		
				plane.fireDelay = 0.2f;
				plane.weaponLevel = 3;
				plane.updateBounds();
				break;
			default:
				break;
			}
			break;
		case 3:
			// In phase 3 the timer is zeroed on every update call, whatever the sub-phase.
			timer = 0.0f;
			switch (subPhase) {
			case 0:
				plane.fireDelay = 0.15f;
				plane.updatePlaneType();
				plane.weaponLevel = 0;
				break;
			case 1:
				plane.fireDelay = 0.15f;
				plane.updatePlaneType();
				plane.weaponLevel = 0;
				break;
			case 2:
				// Phase 3 uses regions 1 and 3 with a shorter 0.12 delay and weapon levels 2 and
				// 4.
				plane.bulletBounds.width = plane.bulletBgRegions[1].getRegionWidth();
				plane.bulletBounds.height = plane.bulletBgRegions[1].getRegionHeight();
				plane.fireDelay = 0.12f;
				plane.weaponLevel = 2;
				plane.updateBounds();
				break;
			case 3:
				plane.bulletBounds.width = plane.bulletBgRegions[3].getRegionWidth();
				plane.bulletBounds.height = plane.bulletBgRegions[3].getRegionHeight();
				plane.fireDelay = 0.12f;
				plane.weaponLevel = 4;
				plane.updateBounds();
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}
	
	public final void reset(){
		this.phase = 1;
		this.subPhase = 0;
	}
}
