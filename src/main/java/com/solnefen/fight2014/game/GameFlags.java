/*
 * Holds mutable per-game flags and a timer beside the owning GameScreen; each starts false or
 * zero, and maxSpeed is fixed at 4.
 */
package com.solnefen.fight2014.game;

final class GameFlags {
	final GameScreen screen;
	
	public final float maxSpeed = 4;
	public boolean enemyClear = false;
	public boolean enemyBulletClear = false;
	public boolean aeroliteClear = false;
	public boolean missileClear = false;
	public boolean smallPlaneClear = false;
	public boolean won = false;

	public float timer = 0.0f;
	
	GameFlags(GameScreen s) {
		this.screen = s;
	}
}
