package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.boss.HomingBullet;

/**
 * SpriteFactory's player bullets; a bullet is finished once it is idle, after its hit explosion.
 */
final class HomingBulletPool extends Recycler<HomingBullet> {
	final SpriteFactory owner;

	HomingBulletPool(SpriteFactory factory) {
		owner = factory;
	}

	@Override
	protected final HomingBullet newObject() {
		return new HomingBullet(owner.game);
	}

	@Override
	final boolean isFinished(HomingBullet bullet) {
		return bullet.isIdle();
	}
}
