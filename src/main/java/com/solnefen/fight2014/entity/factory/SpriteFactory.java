package com.solnefen.fight2014.entity.factory;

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
	private final Recycler<Bullet> bulletPool = new BulletPool(this);
	private final Recycler<HomingBullet> homingPool = new HomingBulletPool(this);

	public SpriteFactory(GameScreen game) {
		this.game = game;
	}

	public Bullet obtainBullet(BulletType type) {
		Bullet bullet = bulletPool.take();
		bullet.setBulletType(type);
		return bullet;
	}

	public HomingBullet obtainHomingBullet(BulletType2 type) {
		HomingBullet bullet = homingPool.take();
		bullet.setBulletType(type);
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
		bulletPool.fill(BULLETS);
		homingPool.fill(HOMING_BULLETS);
	}

	/**
	 * Takes back every bullet handed out.
	 */
	public void reset() {
		bulletPool.takeBackAll();
		homingPool.takeBackAll();
	}

	@SuppressWarnings("unchecked")
	public void update() {
		bulletPool.recycle(game.enemyBullets);
		homingPool.recycle(game.userBullets);
	}
}
