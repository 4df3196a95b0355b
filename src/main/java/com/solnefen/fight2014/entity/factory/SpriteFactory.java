package com.solnefen.fight2014.entity.factory;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.boss.Bullet;
import com.solnefen.fight2014.boss.HomingBullet;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.BulletType2;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Pools the enemy bullets (Bullet) and the player's bullets (HomingBullet). Each comes out with
 * its bullet type set, since spawn and findTarget place it by the type's texture size. update()
 * detaches a bullet from bulletGroup once it is dead (an enemy bullet) or idle (a player bullet,
 * after its hit explosion), and frees it once GameScreen has dropped it from its list.
 */
public class SpriteFactory {
	private static final int BULLETS = 100;
	private static final int HOMING_BULLETS = 60;

	GameScreen game;
	private final Array<Bullet> bullets = new Array<Bullet>();
	private final Array<HomingBullet> homingBullets = new Array<HomingBullet>();
	private final Pool<Bullet> bulletPool = new Pool<Bullet>() {
		@Override
		protected Bullet newObject() {
			return new Bullet(game);
		}
	};
	private final Pool<HomingBullet> homingPool = new Pool<HomingBullet>() {
		@Override
		protected HomingBullet newObject() {
			return new HomingBullet(game);
		}
	};

	public SpriteFactory(GameScreen game) {
		this.game = game;
	}

	public Bullet obtainBullet(BulletType type) {
		Bullet bullet = bulletPool.obtain();
		bullet.setBulletType(type);
		bullets.add(bullet);
		return bullet;
	}

	public HomingBullet obtainHomingBullet(BulletType2 type) {
		HomingBullet bullet = homingPool.obtain();
		bullet.setBulletType(type);
		homingBullets.add(bullet);
		return bullet;
	}

	/**
	 * Builds the first bullets once, so the first waves do not construct them during play.
	 */
	public void load() {
		init();
	}

	/**
	 * Tops the free bullets up for a new game.
	 */
	public void init() {
		while (bulletPool.getFree() < BULLETS)
			bulletPool.free(new Bullet(game));
		while (homingPool.getFree() < HOMING_BULLETS)
			homingPool.free(new HomingBullet(game));
	}

	/**
	 * Takes back every bullet handed out.
	 */
	public void reset() {
		for (int i = 0; i < bullets.size; i++)
			bullets.get(i).remove();
		bulletPool.freeAll(bullets);
		bullets.clear();
		for (int i = 0; i < homingBullets.size; i++)
			homingBullets.get(i).remove();
		homingPool.freeAll(homingBullets);
		homingBullets.clear();
	}

	public void update() {
		for (int i = bullets.size - 1; i >= 0; i--) {
			Bullet bullet = bullets.get(i);
			if (bullet.isAlive())
				continue;
			if (bullet.getParent() != null) {
				bullet.remove();
			} else if (!game.enemyBullets.contains(bullet, true)) {
				bullets.removeIndex(i);
				bulletPool.free(bullet);
			}
		}
		for (int i = homingBullets.size - 1; i >= 0; i--) {
			HomingBullet bullet = homingBullets.get(i);
			if (!bullet.isIdle())
				continue;
			if (bullet.getParent() != null) {
				bullet.remove();
			} else if (!game.userBullets.contains(bullet, true)) {
				homingBullets.removeIndex(i);
				homingPool.free(bullet);
			}
		}
	}
}
