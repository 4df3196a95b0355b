/*
 * Runs a level's missile wave, one update call per frame, after reset has set the stage, quota and
 * spawn schedule. After one second, each of five lanes spawns a pooled Enemy in its own x band
 * whenever its timer passes its delay, until the quota is passed. Each frame it also checks
 * missiles against the player plane and the user bullets. Inactive missiles go back to the pool;
 * destroyed ones drop pickups and stones, and the rest advance the stage. update returns true once
 * the quota is passed and no missile is left, and SpawnSchedule reads stage and is reset after
 * every spawn.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.boss.Enemy;
import com.solnefen.fight2014.boss.HomingBullet;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.game.GameScreen;

public class MissileSpawner {
	private final String logTag = MissileSpawner.class.getName();
	GameScreen game;
	
	/**
	 * Both sizes are read by MissilePool when it is built in the constructor, so changing them
	 * affects only new pools.
	 */
	final int poolMax = 20;
	final int poolInitial = 13;
	public Array<Enemy> activeMissiles;
	public Pool missilePool;
	SpawnSchedule schedule;
	int stage;
	/**
	 * Grows on every update and is zeroed only by reset, so spawning and collision checks wait for
	 * the first second of a wave.
	 */
	float spawnTimer = 0.0F;

	int missileQuota = 120;
	/**
	 * Counts missiles taken from the pool. Because the spawn check uses <=, a quota of 120 lets
	 * 121 missiles spawn.
	 */
	int spawnedCount = 0;
	
	boolean started = false;
	
	float pauseDuration = 1.0F;
	float pauseElapsed = 0.0F;
	/**
	 * Set by triggerPause. While it is set, spawning stops for pauseDuration seconds, but
	 * collisions and cleanup still run.
	 */
	boolean pausing = false;
	
	public MissileSpawner(GameScreen g) {
		game = g;
		
		schedule = new SpawnSchedule(this);
		missilePool = new MissilePool(this);
		activeMissiles = new Array();
	}

	public final void reset() {
		// Walks backwards so that removeIndex does not shift entries not yet visited. Each missile
		// is detached from its actor parent before it is freed to the pool.
		for (int i = activeMissiles.size - 1; i >= 0; --i) {
			Enemy missile = activeMissiles.get(i);
			missile.remove();
			activeMissiles.removeIndex(i);
			missilePool.free(missile);
		}
		// SpawnSchedule.reset reads stage, so it must be set before the schedule.reset call below.
		stage = game.progress.getLevel();

		//determine enemy number here
		switch (stage) {
		case 14:
			missileQuota = 200;
			break;
		case 29:
			missileQuota = 300;
			break;
		case 44:
			missileQuota = 400;
			break;
		default:
			missileQuota = 120;
			break;
		}
		
		spawnedCount = 0;

		spawnTimer = 0.0F;
		started = false;

		schedule.reset();
	}
	
	/**
	 * Damages each active missile by the given amount and then halts new spawns for pauseDuration
	 * seconds.
	 */
	public final void triggerPause(final int damage) {
		for (Enemy missile : activeMissiles) {

			if(missile.isActive())
			missile.takeDamage(damage);
		}
		pausing = true;
		pauseElapsed = 0.0F;
	}
	
	public final void setPaused(boolean paused) {
		for (Enemy missile : activeMissiles) {
			missile.setPaused(paused);
		}
	}

	public final boolean update() {
		Enemy missileStone;
		spawnTimer += Gdx.graphics.getDeltaTime();

		// The one-second warm-up also holds back the hit checks and cleanup that follow.
		if (spawnTimer < 1.0F) {
			return false;
		}

		if (pausing) {
			pauseElapsed += Gdx.graphics.getDeltaTime();

			if(pauseElapsed>=pauseDuration) {
				pausing = false;
			}
			
		} else {
			for (int lane = 0; lane < schedule.timers.length; ++lane) {
				schedule.timers[lane] += Gdx.graphics.getDeltaTime();
				// A lane spawns only while spawnedCount is at most the quota. After any spawn,
				// schedule.reset zeroes every lane timer and re-rolls the delays.
				if (spawnedCount <= missileQuota && schedule.timers[lane] > schedule.delays[lane]) {
					++spawnedCount;
					missileStone = (Enemy) missilePool.obtain();
					activeMissiles.add(missileStone);
					
					int areaIndex = lane + 1;
					float posX = 0;
					
					// Lanes 0 to 4 map to x bands of 0–100, 100–200, 200–300, 300–400 and 400–460.
					// The default covers any further lane with the full 0–480 width.
					switch (areaIndex) {
					case 1:
						posX = MathUtils.random(0, 100);
						break;
					case 2:
						posX = MathUtils.random(100, 200);
						break;
					case 3:
						posX = MathUtils.random(200, 300);
						break;
					case 4:
						posX = MathUtils.random(300, 400);
						break;
					case 5:
						posX = MathUtils.random(400, 460);
						break;				
					default:
						posX = MathUtils.random(0, 480);
						break;
					}
					
					missileStone.spawn(posX);
					game.missileGroup.addActor(missileStone);
					schedule.reset();
				}
			}
		}
		// A hit on the player only refreshes the health bar here; collideWith decides the effect.
		for (Enemy missile : activeMissiles) {
			if (game.playerPlane.collideWith(missile)) {
				game.updateBloodBar(game.playerPlane.getHealthRatio());
			}
		}
		// Each live bullet hits at most the first missile it overlaps. A piercing bullet records
		// the missile's hashCode so that it damages the same missile only once. A non-piercing
		// bullet damages the missile and then runs its hit and animation calls.
		for (Object bulletObject : game.userBullets) {
			HomingBullet bullet = (HomingBullet) bulletObject;
			if (bullet.isAlive()) {
				for (Enemy missile : activeMissiles) {
					if (missile.collidesWith(bullet.getBounds())) {
						game.updateBloodBar(game.playerPlane.getHealthRatio());
						if (bullet.isPiercing()) {
							if (!bullet.hasHitId(missile.hashCode())) {
								missile.takeDamage(bullet.getDamage());
								bullet.addHitId(missile.hashCode());
							}
							break;
						} else {
							missile.takeDamage(bullet.getDamage());
							bullet.onHit();
							bullet.startAnimation();
							break;
						}
					}
				}
			}
		}

		// Cleans up backwards for safe removal. A missile with no health left drops pickups and
		// stones at the centre of its bounds and resumes the level. An inactive missile that still
		// has health advances the stage instead.
		for (int i = activeMissiles.size - 1; i >= 0; --i) {
			missileStone = activeMissiles.get(i);

			if (!missileStone.isActive()) {
				if (missileStone.getHealth() <= 0.0F) {
					ImpactPoint impact = new ImpactPoint();
					impact.x = missileStone.getBounds().x + missileStone.getBounds().width / 2.0F;
					impact.y = missileStone.getBounds().y + missileStone.getBounds().height / 2.0F;
					impact.type = missileStone.getStoneValue();
					game.spawnRandomPickups(impact.x, impact.y);
					game.spawnStones(impact);
					game.resumeLevel();
				} else {
					game.advanceStage();
				}
				missileStone.remove();
				activeMissiles.removeIndex(i);
				missilePool.free(missileStone);
			}
		}
		// The wave ends only after the last allowed spawn, when spawnedCount exceeds the quota,
		// and after every missile is gone.
		if (activeMissiles.size == 0 && spawnedCount > missileQuota) {
			return true;
		} else {
			Logger.log(logTag, "activeMissile.size:" + activeMissiles.size + ",missileNum" + spawnedCount);
			return false;
		}
	}

}
