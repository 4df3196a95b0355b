package com.solnefen.fight2014.boss;

/**
 * Sets fire delay, weapon level and bullet size from phase and subPhase on every update.
 */
final class PhaseController {
	public final float stepSize;
	float timer ;
	int subPhase;
	int phase;
	final UserPlane board;
	
	public PhaseController(UserPlane plane) {
		this.board = plane;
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
		this.board.updateBounds();
		
		switch (phase) {
		case 1:
			board.fireDelay = 0.18f;
			board.updatePlaneType();
			board.weaponLevel = 0;
			break;
		case 2:
			switch (subPhase) {
			case 0:
				board.fireDelay = 0.18f;
				board.updatePlaneType();
				board.weaponLevel = 0;
				break;
			case 1:
				board.fireDelay = 0.2f;
				board.updatePlaneType();
				board.weaponLevel = 0;
				break;
			case 2:
				// The bullet size is taken from the chosen bulletBgRegions entry before
				// updateBounds runs, so that call sees the new size.
				board.bulletBounds.width = board.bulletBgRegions[0].getRegionWidth();
				board.bulletBounds.height = board.bulletBgRegions[0].getRegionHeight();
				board.fireDelay = 0.2f;
				board.weaponLevel = 1;
				board.updateBounds();
				break;
			case 3:
				board.bulletBounds.width = board.bulletBgRegions[2].getRegionWidth();
				board.bulletBounds.height = board.bulletBgRegions[2].getRegionHeight();		
				board.fireDelay = 0.2f;
				board.weaponLevel = 3;
				board.updateBounds();
				break;
			default:
				break;
			}
			break;
		case 3:
			// Phase 3 sets timer to zero on every call, so it never builds up while in this phase.
			timer = 0.0f;
			switch (subPhase) {
			case 0:
				board.fireDelay = 0.15f;
				board.updatePlaneType();
				board.weaponLevel = 0;
				break;
			case 1:
				board.fireDelay = 0.15f;
				board.updatePlaneType();
				board.weaponLevel = 0;
				break;
			case 2:
				board.bulletBounds.width = board.bulletBgRegions[1].getRegionWidth();
				board.bulletBounds.height = board.bulletBgRegions[1].getRegionHeight();
				board.fireDelay = 0.12f;
				board.weaponLevel = 2;
				board.updateBounds();
				break;
			case 3:
				board.bulletBounds.width = board.bulletBgRegions[3].getRegionWidth();
				board.bulletBounds.height = board.bulletBgRegions[3].getRegionHeight();
				board.fireDelay = 0.12f;
				board.weaponLevel = 4;
				board.updateBounds();
				break;
			default:
				break;
			}
			break;

		// Phases or subPhases not listed leave the weapon settings as they were.
		default:
			break;
		}
	}
	
	/**
	 * Returns to phase 1, subPhase 0; timer is left as it is.
	 */
	public final void reset(){
		this.phase = 1;
		this.subPhase = 0;
	}
}
