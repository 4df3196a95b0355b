package com.solnefen.fight2014.game;

/**
 * Plain state holder; all flags start false, the timer starts at 0, and maxSpeed is fixed at 4.
 */
final class GameFlags {
	final GameScreen screen;
	
	public final float maxSpeed = 4;
	public boolean enabled = false;
	public boolean active = false;
	public boolean visible = false;
	public boolean finished = false;
	public boolean ready = false;
	public boolean spawned = false;

	public float timer = 0.0f;
	
	GameFlags(GameScreen s) {
		this.screen = s;
	}
}
