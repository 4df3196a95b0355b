package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.boss.ObstacleSprite;

/**
 * ObstacleFactory's obstacles; an obstacle is finished once it is no longer active.
 */
final class ObstaclePool extends Recycler<ObstacleSprite> {
	final ObstacleFactory owner;

	ObstaclePool(ObstacleFactory factory) {
		owner = factory;
	}

	@Override
	protected final ObstacleSprite newObject() {
		return new ObstacleSprite(owner.game);
	}

	@Override
	final boolean isFinished(ObstacleSprite obstacle) {
		return !obstacle.isActive();
	}

	/**
	 * A destroyed obstacle drops stones worth getStoneValue() at its centre, as the missile
	 * stones of MissileSpawner do.
	 */
	@Override
	final void detached(ObstacleSprite obstacle) {
		if (obstacle.getHealth() <= 0) {
			ImpactPoint point = new ImpactPoint();
			point.x = obstacle.getX() + obstacle.getWidth() / 2;
			point.y = obstacle.getY() + obstacle.getHeight() / 2;
			point.type = obstacle.getStoneValue();
			owner.game.spawnRandomPickups(point.x, point.y);
			owner.game.spawnStones(point);
		}
	}
}
