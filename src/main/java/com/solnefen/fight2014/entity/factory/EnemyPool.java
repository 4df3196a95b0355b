package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.boss.Boss11Cannon;
import com.solnefen.fight2014.boss.Boss12;
import com.solnefen.fight2014.boss.Boss12Enemy;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.boss.EnemyPlane;
import com.solnefen.fight2014.data.GameStates.EnemyType;

/**
 * EnemyFactory's enemies of one EnemyType; an enemy is finished once it is no longer active.
 */
final class EnemyPool extends Recycler<EnemyActor> {
	final EnemyFactory owner;
	final EnemyType type;

	EnemyPool(EnemyFactory factory, EnemyType type) {
		owner = factory;
		this.type = type;
	}

	/**
	 * BOSS11 is a Boss11Cannon, BOSS12 a Boss12, ENEMY32 a Boss12Enemy and the BOSS6 types an
	 * EnemyPlane; every other type is a plain EnemyActor.
	 */
	@Override
	protected final EnemyActor newObject() {
		switch (type) {
		case BOSS11:
			return new Boss11Cannon(owner.game);
		case BOSS12:
			return new Boss12(owner.game);
		case ENEMY32:
			return new Boss12Enemy(owner.game);
		case BOSS6:
		case BOSS6_1:
		case BOSS6_2:
		case BOSS6_3:
			return new EnemyPlane(owner.game);
		default:
			return new EnemyActor(owner.game);
		}
	}

	@Override
	final boolean isFinished(EnemyActor enemy) {
		return !enemy.isActive();
	}

	/**
	 * A killed enemy drops stones worth getStoneValue() at its centre.
	 */
	@Override
	final void detached(EnemyActor enemy) {
		if (enemy.getHealth() <= 0) {
			ImpactPoint point = new ImpactPoint();
			point.x = enemy.getCenterX();
			point.y = enemy.getCenterY();
			point.type = enemy.getStoneValue();
			owner.impactPoints.add(point);
		}
	}
}
