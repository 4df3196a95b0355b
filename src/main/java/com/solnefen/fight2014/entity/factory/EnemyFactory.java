package com.solnefen.fight2014.entity.factory;

import java.util.ArrayList;
import java.util.EnumMap;

import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.boss.Boss11Cannon;
import com.solnefen.fight2014.boss.Boss12;
import com.solnefen.fight2014.boss.Boss12Enemy;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.boss.EnemyPlane;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Hands out the enemies of a GameScreen from one pool per EnemyType, so a reused enemy keeps the
 * image and tuning its setType loaded. update() detaches an enemy from planeGroup once it is no
 * longer active (exploded or flown off screen), recording an ImpactPoint if it was killed, and
 * frees it once GameScreen has dropped it from enemyPlanes.
 */
public class EnemyFactory {
	GameScreen game;
	private final EnumMap<EnemyType, Recycler<EnemyActor>> pools = new EnumMap<EnemyType, Recycler<EnemyActor>>(EnemyType.class);
	private final ArrayList<ImpactPoint> impactPoints = new ArrayList<ImpactPoint>();
	private int level;

	public EnemyFactory(GameScreen game) {
		this.game = game;
	}

	/**
	 * BOSS11 is a Boss11Cannon, BOSS12 a Boss12, ENEMY32 a Boss12Enemy and the BOSS6 types an
	 * EnemyPlane; every other type is a plain EnemyActor. The enemy comes back with its type set.
	 */
	public EnemyActor obtainEnemy(final EnemyType type) {
		Recycler<EnemyActor> pool = pools.get(type);
		if (pool == null) {
			pool = new Recycler<EnemyActor>() {
				@Override
				protected EnemyActor newObject() {
					switch (type) {
					case BOSS11:
						return new Boss11Cannon(game);
					case BOSS12:
						return new Boss12(game);
					case ENEMY32:
						return new Boss12Enemy(game);
					case BOSS6:
					case BOSS6_1:
					case BOSS6_2:
					case BOSS6_3:
						return new EnemyPlane(game);
					default:
						return new EnemyActor(game);
					}
				}

				@Override
				boolean isFinished(EnemyActor enemy) {
					return !enemy.isActive();
				}

				/**
				 * A killed enemy drops stones worth getRandomDelay() at its centre.
				 */
				@Override
				void detached(EnemyActor enemy) {
					if (enemy.getHealth() <= 0) {
						ImpactPoint point = new ImpactPoint();
						point.x = enemy.getCenterX();
						point.y = enemy.getCenterY();
						point.type = enemy.getRandomDelay();
						impactPoints.add(point);
					}
				}
			};
			pools.put(type, pool);
		}
		EnemyActor enemy = pool.take();
		enemy.setType(type);
		return enemy;
	}

	/**
	 * Takes back every enemy handed out, on or off the stage.
	 */
	public void reset() {
		for (Recycler<EnemyActor> pool : pools.values())
			pool.takeBackAll();
		impactPoints.clear();
	}

	/**
	 * The pooled enemies hold the tuning of the level they were set up for, so a new level drops
	 * them and builds new ones.
	 */
	public void setLevel(int level) {
		if (level != this.level)
			pools.clear();
		this.level = level;
	}

	/**
	 * Called once a frame. The impact points of the last frame are emptied first, so each killed
	 * enemy gives one point, read once by GameScreen right after this call.
	 */
	public void update() {
		impactPoints.clear();
		for (Recycler<EnemyActor> pool : pools.values())
			pool.recycle(game.enemyPlanes);
	}

	public ArrayList<ImpactPoint> getImpactPoints() {
		return impactPoints;
	}
}
