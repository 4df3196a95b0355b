package com.solnefen.fight2014.entity.factory;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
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
	private final Array<ObstacleSprite> obstacles = new Array<ObstacleSprite>();
	private final Pool<ObstacleSprite> obstaclePool = new Pool<ObstacleSprite>() {
		@Override
		protected ObstacleSprite newObject() {
			return new ObstacleSprite(game);
		}
	};

	public EffectFactory(GameScreen game) {
		this.game = game;
	}

	/**
	 * The obstacle comes out with its type set, as spawn takes its size from the type's texture.
	 */
	public ObstacleSprite createObstacle(ObstacleType type) {
		ObstacleSprite obstacle = obstaclePool.obtain();
		obstacle.setType(type);
		obstacles.add(obstacle);
		return obstacle;
	}

	/**
	 * Tops the free obstacles up for a new game.
	 */
	public void init() {
		while (obstaclePool.getFree() < OBSTACLES)
			obstaclePool.free(new ObstacleSprite(game));
	}

	/**
	 * Takes back every obstacle handed out; startNewGame does not empty aerolites, so it is
	 * emptied here.
	 */
	public void reset() {
		for (int i = 0; i < obstacles.size; i++)
			obstacles.get(i).remove();
		obstaclePool.freeAll(obstacles);
		obstacles.clear();
		game.aerolites.clear();
	}

	public void update() {
		for (int i = obstacles.size - 1; i >= 0; i--) {
			ObstacleSprite obstacle = obstacles.get(i);
			if (obstacle.isActive())
				continue;
			if (obstacle.getParent() != null) {
				// A destroyed obstacle drops stones worth getRandomDelay() at its centre, as the
				// missile stones of MissileSpawner do.
				if (obstacle.getHealth() <= 0) {
					ImpactPoint point = new ImpactPoint();
					point.x = obstacle.getX() + obstacle.getWidth() / 2;
					point.y = obstacle.getY() + obstacle.getHeight() / 2;
					point.type = obstacle.getRandomDelay();
					game.spawnRandomEnemies(point.x, point.y);
					game.spawnStones(point);
				}
				obstacle.remove();
			} else if (!game.aerolites.contains(obstacle, true)) {
				obstacles.removeIndex(i);
				obstaclePool.free(obstacle);
			}
		}
	}
}
