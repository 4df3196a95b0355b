package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.boss.ObstacleSprite;
import com.solnefen.fight2014.data.GameStates.ObstacleType;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Pools the obstacles of the obstacle waves, which WaveController adds to aerolites and
 * planeGroup. update() detaches an obstacle once it is no longer active (exploded or flown off
 * screen) and frees it once GameScreen has dropped it from aerolites.
 */
public class EffectFactory {
	private static final int OBSTACLES = 10;

	GameScreen game;
	private final Recycler<ObstacleSprite> obstaclePool = new Recycler<ObstacleSprite>() {
		@Override
		protected ObstacleSprite newObject() {
			return new ObstacleSprite(game);
		}

		@Override
		boolean isFinished(ObstacleSprite obstacle) {
			return !obstacle.isActive();
		}

		/**
		 * A destroyed obstacle drops stones worth getRandomDelay() at its centre, as the missile
		 * stones of MissileSpawner do.
		 */
		@Override
		void detached(ObstacleSprite obstacle) {
			if (obstacle.getHealth() <= 0) {
				ImpactPoint point = new ImpactPoint();
				point.x = obstacle.getX() + obstacle.getWidth() / 2;
				point.y = obstacle.getY() + obstacle.getHeight() / 2;
				point.type = obstacle.getRandomDelay();
				game.spawnRandomEnemies(point.x, point.y);
				game.spawnStones(point);
			}
		}
	};

	public EffectFactory(GameScreen game) {
		this.game = game;
	}

	/**
	 * The obstacle comes out with its type set, as spawn takes its size from the type's texture.
	 */
	public ObstacleSprite createObstacle(ObstacleType type) {
		ObstacleSprite obstacle = obstaclePool.take();
		obstacle.setType(type);
		return obstacle;
	}

	/**
	 * Tops the free obstacles up for a new game.
	 */
	public void init() {
		obstaclePool.fill(OBSTACLES);
	}

	/**
	 * Takes back every obstacle handed out; startNewGame does not empty aerolites, so it is
	 * emptied here.
	 */
	public void reset() {
		obstaclePool.takeBackAll();
		game.aerolites.clear();
	}

	@SuppressWarnings("unchecked")
	public void update() {
		obstaclePool.recycle(game.aerolites);
	}
}
