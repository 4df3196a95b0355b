package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.boss.ObstacleSprite;
import com.solnefen.fight2014.data.GameStates.ObstacleType;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Pools the obstacles of the obstacle waves, which WaveController adds to aerolites and
 * planeGroup. update() detaches an obstacle once it is no longer active (exploded or flown off
 * screen) and frees it once GameScreen has dropped it from aerolites.
 */
public class ObstacleFactory {
	private static final int OBSTACLES = 10;

	GameScreen game;
	private final Recycler<ObstacleSprite> obstaclePool = new ObstaclePool(this);

	public ObstacleFactory(GameScreen game) {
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
