package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.boss.EnemyFly;
import com.solnefen.fight2014.boss.HomingBullet;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.util.Logger;

/**
 * The shield enemies (flying stones) of levels 7, 22 and 37, as MissileSpawner is the missile
 * rain of 14, 29 and 44. Spawns pooled EnemyFly into the aerolite group, resolves
 * their collisions and removes finished ones. isClear() returns true only after the quota is
 * passed and no stone is left active.
 */
public class ShieldController {
	private final String logTag = ShieldController.class.getName();
	GameScreen game;

	public Array<EnemyFly> activeEnemies;
	/** A stone keeps the type and stage it was built with. */
	FlyPool flyPool;
	int stage;
	float spawnTimer = 0.0F;
	float spawnElapsed = 0.0F;
	float spawnDelay = 0.0F;

	int enemyQuota = 100;
	int spawnedCount = 0;

	float pauseDuration = 1.0F;
	float pauseElapsed = 0.0F;
	boolean pausing = false;

	public ShieldController(GameScreen g) {
		game = g;

		activeEnemies = new Array<EnemyFly>();
		flyPool = new FlyPool(this);
	}

	public final void reset() {
		for (int i = activeEnemies.size - 1; i >= 0; --i) {
			EnemyFly fly = activeEnemies.get(i);
			fly.remove();
			activeEnemies.removeIndex(i);
			flyPool.free(fly);
		}
		// Stones built for another level would keep that level's health and speed.
		if (stage != game.progress.getLevel()) {
			flyPool.clear();
		}
		stage = game.progress.getLevel();

		switch (stage) {
		case 7:
			enemyQuota = 100;
			break;
		case 22:
			enemyQuota = 150;
			break;
		case 37:
			enemyQuota = 200;
			break;
		}

		spawnedCount = 0;
		spawnTimer = 0.0F;
		spawnElapsed = 0.0F;
		spawnDelay = 0.0F;
		pausing = false;
	}

	/**
	 * The nuke: every active stone takes the damage, and spawning stops for pauseDuration.
	 */
	public final void triggerPause(final int damage) {
		for (EnemyFly fly : activeEnemies) {
			if (fly.isActive())
				fly.takeDamage(damage);
		}
		pausing = true;
		pauseElapsed = 0.0F;
	}

	public final void setPaused(boolean paused) {
		for (EnemyFly fly : activeEnemies) {
			fly.setAnimationPaused(paused);
		}
	}

	public final Array<EnemyFly> getEnemies() {
		return activeEnemies;
	}

	/**
	 * Runs once a frame in PLAY on levels 7, 22 and 37. Nothing happens in the first second after
	 * reset(). After each stone the next one waits its getSpawnInterval() milliseconds.
	 */
	public final boolean isClear() {
		EnemyFly fly;
		spawnTimer += Gdx.graphics.getDeltaTime();

		if (spawnTimer < 1.0F) {
			return false;
		}

		if (pausing) {
			pauseElapsed += Gdx.graphics.getDeltaTime();

			if (pauseElapsed >= pauseDuration) {
				pausing = false;
			}
		} else {
			spawnElapsed += Gdx.graphics.getDeltaTime();
			if (spawnedCount <= enemyQuota && spawnElapsed > spawnDelay) {
				++spawnedCount;
				fly = flyPool.obtain();
				activeEnemies.add(fly);
				fly.spawn(MathUtils.random(0.0F, 480.0F - fly.getWidth()), game.playerPlane.getBounds());
				game.aeroliteGroup.addActor(fly);
				spawnElapsed = 0.0F;
				spawnDelay = fly.getSpawnInterval() / 1000.0F;
			}
		}
		for (EnemyFly enemy : activeEnemies) {
			if (game.playerPlane.collideWith(enemy)) {
				game.updateBloodBar(game.playerPlane.getHealthRatio());
			}
		}
		for (Object bulletObject : game.userBullets) {
			HomingBullet bullet = (HomingBullet) bulletObject;
			if (bullet.isAlive()) {
				for (int i = 0; i < activeEnemies.size; i++) {
					EnemyFly enemy = activeEnemies.get(i);
					if (enemy.collidesWith(bullet.getBounds())) {
						// A piercing bullet damages each stone only once, tracked by hashCode.
						if (bullet.isPiercing()) {
							if (!bullet.hasHitId(enemy.hashCode())) {
								enemy.takeDamage(bullet.getDamage());
								bullet.addHitId(enemy.hashCode());
							}
							break;
						} else {
							enemy.takeDamage(bullet.getDamage());
							bullet.onHit();
							bullet.startAnimation();
							break;
						}
					}
				}
			}
		}

		for (int i = activeEnemies.size - 1; i >= 0; --i) {
			fly = activeEnemies.get(i);

			if (!fly.isActive()) {
				// A destroyed stone drops pickups and stones at its centre and counts for the
				// combo; one that flew off the screen does not.
				if (fly.getHealth() <= 0.0F) {
					ImpactPoint impact = new ImpactPoint();
					impact.x = fly.getCenterX();
					impact.y = fly.getCenterY();
					impact.type = fly.getStoneValue();
					game.spawnRandomPickups(impact.x, impact.y);
					game.spawnStones(impact);
					game.resumeLevel();
				} else {
					game.advanceStage();
				}
				fly.remove();
				activeEnemies.removeIndex(i);
				flyPool.free(fly);
			}
		}
		if (activeEnemies.size == 0 && spawnedCount > enemyQuota) {
			return true;
		} else {
			Logger.log(logTag, "activeEnemies.size:" + activeEnemies.size + ",spawnedCount:" + spawnedCount);
			return false;
		}
	}

	static final class FlyPool extends Pool<EnemyFly> {
		final ShieldController owner;

		FlyPool(ShieldController controller) {
			super(13, 20);
			owner = controller;
		}

		/** New stones get a random enemyType from 1 to 4. */
		@Override
		protected final EnemyFly newObject() {
			return new EnemyFly(MathUtils.random(1, 4), owner.stage);
		}
	}
}
