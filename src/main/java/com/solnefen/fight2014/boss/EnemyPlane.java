package com.solnefen.fight2014.boss;

import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.game.GameScreen;

/**
 * BOSS6, the boss that splits, and its split-off planes BOSS6_1 to BOSS6_3. Every quarter of
 * health BOSS6 loses is one split phase (1 to 3): getPhase reports each new phase once, and
 * EnemySpawner then spawns the matching BOSS6_n and keeps this boss invulnerable until it is the
 * only plane left.
 */
public class EnemyPlane extends EnemyActor {
	private int phase = 0;
	private boolean invulnerable = false;

	public EnemyPlane(GameScreen stage) {
		super(stage);
	}

	/**
	 * Starts the split count again. invulnerable is left as set, since GameScreen sets it before
	 * setType.
	 */
	@Override
	public void setType(EnemyType type) {
		super.setType(type);
		phase = 0;
	}

	/**
	 * Returns the new phase on the first call after health falls to 75%, 50% and 25%; otherwise
	 * 0.
	 */
	public final int getPhase() {
		if (phase < 3 && getHealth() > 0 && getHealthRatio() <= 1 - (phase + 1) * 0.25f) {
			phase++;
			return phase;
		}
		return 0;
	}

	public final void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	@Override
	public void takeDamage(float amount) {
		if (!invulnerable) {
			super.takeDamage(amount);
		}
	}

	@Override
	public void reset() {
		super.reset();
		phase = 0;
		invulnerable = false;
	}
}
