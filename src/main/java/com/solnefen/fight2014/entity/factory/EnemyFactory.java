package com.solnefen.fight2014.entity.factory;

import java.util.ArrayList;
import java.util.EnumMap;

import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.boss.EnemyActor;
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
	final ArrayList<ImpactPoint> impactPoints = new ArrayList<ImpactPoint>();
	private int level;

	public EnemyFactory(GameScreen game) {
		this.game = game;
	}

	/**
	 * The enemy comes from its type's EnemyPool, with its type set.
	 */
	public EnemyActor obtainEnemy(EnemyType type) {
		Recycler<EnemyActor> pool = pools.get(type);
		if (pool == null) {
			pool = new EnemyPool(this, type);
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
