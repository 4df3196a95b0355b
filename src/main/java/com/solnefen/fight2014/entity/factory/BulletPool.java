package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.boss.Bullet;

/**
 * SpriteFactory's enemy bullets; a bullet is finished once it is dead.
 */
final class BulletPool extends Recycler<Bullet> {
	final SpriteFactory owner;

	BulletPool(SpriteFactory factory) {
		owner = factory;
	}

	@Override
	protected final Bullet newObject() {
		return new Bullet(owner.game);
	}

	@Override
	final boolean isFinished(Bullet bullet) {
		return !bullet.isAlive();
	}
}
