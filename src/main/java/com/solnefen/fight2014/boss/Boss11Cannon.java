/*
 * Drives a boss made of a base and two turning barrels, drawing them and firing from nine muzzle
 * points in a repeating three-phase cycle. updateAndFire advances per-phase clocks in spawnConfig.
 * The left-barrel phase and the right-barrel phase fire along their barrel angles. When the right
 * one ends it arms a centre phase that aims at the player, and when that ends it re-arms both
 * barrel phases. The sweeping flag links firing to drawing: phases 0 and 1 clear it so drawOverlay
 * swings the barrels freely, and phase 2 sets it so each barrel halts on reaching exactly 0
 * degrees. setType must run before firing, as it allocates the muzzle arrays that
 * updateBulletOrigins fills.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;

public final class Boss11Cannon extends EnemyActor {
	TextureRegion leftCannon;
	TextureRegion baseRegion;
	TextureRegion rightCannon;

	/**
	 * Barrel rotations in degrees; drawOverlay folds them into 0..360 before use, though after its
	 * last step one can sit at -0.5 or 360 until the next call.
	 */
	float leftAngle;
	float rightAngle;
	/**
	 * Fixed at 0.5: the left barrel's starting speed and, times 10, the 5-unit vertical lift of
	 * both barrels when drawn.
	 */
	final float initialOffset;
	/**
	 * While true, a barrel sitting at exactly 0 degrees stops turning; a barrel elsewhere keeps
	 * moving until it gets there.
	 */
	boolean sweeping;
	/**
	 * Degrees added per drawn frame, flipped between -0.5 and 0.5 to keep each barrel in the arc
	 * through 0.
	 */
	float leftSpeed;
	float rightSpeed;

	public Boss11Cannon(GameScreen screen) {
		super(screen);
		this.initialOffset = 0.5F;
		this.sweeping = true;
		this.leftCannon = this.assets.getRegion("boss11_cannon");
		this.baseRegion = this.assets.getRegion("boss11_cannon");
		this.rightCannon = this.assets.getRegion("boss11_cannon");
		// Both barrels start at 0 with opposite speeds, so they turn in mirror directions once
		// released.
		this.leftAngle = initialOffset - initialOffset;
		this.rightAngle = initialOffset - initialOffset;
		this.leftSpeed = initialOffset;
		this.rightSpeed = -0.5F;
		this.sweeping = true;
	}

	@Override
	public final void drawOverlay(SpriteBatch batch, float delta) {
		// Normalise first so the range tests below see 0..360; adding 360 once is enough because
		// each step is only 0.5.
		if(this.leftAngle >= 360.0F) {
			this.leftAngle %= 360.0F;
		}

		if(this.leftAngle < 0.0F) {
			this.leftAngle += 360.0F;
		}

		if(this.rightAngle >= 360.0F) {
			this.rightAngle %= 360.0F;
		}

		if(this.rightAngle < 0.0F) {
			this.rightAngle += 360.0F;
		}

		batch.draw(this.baseRegion, this.image.getX() + 61.3F, this.image.getY() - 15.0F);
		batch.draw(this.leftCannon, this.image.getX() - 1.0F, initialOffset * 10.0F + this.image.getY(), this.image.getOriginX() + 60.0F, this.image.getOriginY() + 60.0F, this.leftCannon.getRegionWidth(), this.leftCannon.getRegionHeight(), 1.0F, 1.0F, this.leftAngle);
		batch.draw(this.rightCannon, 124.5F + this.image.getX(), initialOffset * 10.0F + this.image.getY(), this.image.getOriginX() + 60.0F, this.image.getOriginY() + 60.0F, this.rightCannon.getRegionWidth(), this.rightCannon.getRegionHeight(), 1.0F, 1.0F, this.rightAngle);

		// Reverse the sweep direction once a cannon leaves the 330..30 degree range
		if(this.leftAngle > 30.0F && this.leftAngle < 180.0F) {
			this.leftSpeed = -0.5F;
		}

		if(this.leftAngle < 330.0F && this.leftAngle > 180.0F) {
			this.leftSpeed = 0.5F;
		}

		if(this.rightAngle > 30.0F && this.rightAngle < 180.0F) {
			this.rightSpeed = -0.5F;
		}

		if(this.rightAngle < 330.0F && this.rightAngle > 180.0F) {
			this.rightSpeed = 0.5F;
		}

		// Steps of 0.5 from 0 are exact in float, so a sweeping barrel does land on 0.0: the left
		// one climbs to 30.5, flips to -0.5 and counts down to 0.0, and the right one goes from
		// 359.5 to 360, which the next call folds to 0.
		if(this.getHealth() > 0.0F && this.stage.state == GameState.PLAY) {
			if(this.sweeping) {
				if(this.rightAngle != 0.0F) {
					this.rightAngle += this.rightSpeed;
				}

				if(this.leftAngle != 0.0F) {
					this.leftAngle += this.leftSpeed;
				}
			}
			else {
				// Outside sweeping, both barrels move each frame, swinging between about 329.5 and
				// 30.5 degrees.
				this.rightAngle = this.rightAngle + this.rightSpeed;
				this.leftAngle = this.leftAngle + this.leftSpeed;
			}
		}
	}

	@Override
	public final void setType(EnemyType enemyType) {
		// The mover is reset on every call, but textures, config and muzzle arrays are rebuilt
		// only when the type changes.
		this.mover.resetState(!enemyType.isBossType());
		if(this.type == null || this.type != enemyType) {
			this.type = enemyType;
			this.spawnConfig.initForType(this.stage.progress.getLevel(), enemyType);
			this.loadTexture(this.spawnConfig.points, "boss11");
			// Nine muzzles: 0-2 on the left barrel, 3-5 on the right, 6-8 in the centre.
			this.shotX = new float[9];
			this.shotY = new float[9];
			this.initAnimFrames();
		}
	}

	@Override
	public final void updateAndFire(float delta) {
		float angle;
		// Every phase clock advances each frame; a clock parked at -10000 just creeps toward its
		// threshold.
		for(int i = 0; i < this.spawnConfig.offsets.length; ++i) {
			this.spawnConfig.offsets[i] = this.spawnConfig.offsets[i] + delta;
		}

		// Phase 0 (left barrel): once its clock passes speeds[0], a volley of three shots fires
		// every chances[0], all on one heading. After counts[0] volleys the clock is parked at
		// -10000, so the phase goes idle.
		if(this.spawnConfig.offsets[0] >= this.spawnConfig.speeds[0]) {
			this.sweeping = false;
			this.updateBulletOrigins();
			this.spawnConfig.cooldowns[0] = this.spawnConfig.cooldowns[0] + delta;
			if(this.spawnConfig.cooldowns[0] >= this.spawnConfig.chances[0]) {
				// Turns the barrel angle into a shot heading 90 degrees behind it, kept in 0..360:
				// a barrel at 0 gives 270, and a barrel at 350 gives 260.
				angle = (this.leftAngle - 90.0F + 360.0F) % 360.0F;
				this.stage.spawnEnemyBullet(BulletType.BULLET5, this.spawnConfig.healths[0], this.shotX[0], this.shotY[0], angle, AimMode.RAY, this.spawnConfig.sizes[0], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET18, this.spawnConfig.healths[1], this.shotX[1], this.shotY[1], angle, AimMode.RAY, this.spawnConfig.sizes[0], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET5, this.spawnConfig.healths[0], this.shotX[2], this.shotY[2], angle, AimMode.RAY, this.spawnConfig.sizes[0], true);
				++this.spawnConfig.timers[0];
				this.spawnConfig.cooldowns[0] = 0.0F;
				if(this.spawnConfig.timers[0] >= this.spawnConfig.counts[0]) {
					this.spawnConfig.offsets[0] = -10000.0F;
					this.spawnConfig.timers[0] = 0;
				}
			}
		}

		// Phase 1 mirrors phase 0 on the right barrel. Its end arms phase 2 by setting that clock
		// to 0.5, so phase 2 starts when the clock has risen from 0.5 to speeds[2].
		if(this.spawnConfig.offsets[1] >= this.spawnConfig.speeds[1]) {
			this.sweeping = false;
			this.updateBulletOrigins();
			this.spawnConfig.cooldowns[1] = this.spawnConfig.cooldowns[1] + delta;
			if(this.spawnConfig.cooldowns[1] >= this.spawnConfig.chances[1]) {
				angle = (this.rightAngle - 90.0F + 360.0F) % 360.0F;
				this.stage.spawnEnemyBullet(BulletType.BULLET5, this.spawnConfig.healths[0], this.shotX[3], this.shotY[3], angle, AimMode.RAY, this.spawnConfig.sizes[1], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET18, this.spawnConfig.healths[1], this.shotX[4], this.shotY[4], angle, AimMode.RAY, this.spawnConfig.sizes[1], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET5, this.spawnConfig.healths[0], this.shotX[5], this.shotY[5], angle, AimMode.RAY, this.spawnConfig.sizes[1], true);
				++this.spawnConfig.timers[1];
				this.spawnConfig.cooldowns[1] = 0.0F;
				if(this.spawnConfig.timers[1] >= this.spawnConfig.counts[1]) {
					this.spawnConfig.offsets[1] = -10000.0F;
					this.spawnConfig.offsets[2] = 0.5F;
					this.spawnConfig.timers[1] = 0;
				}
			}
		}

		if(this.spawnConfig.offsets[2] >= this.spawnConfig.speeds[2]) {
			// Setting sweeping makes the barrels settle back to 0 while the centre fires.
			this.sweeping = true;
			this.updateBulletOrigins();
			this.spawnConfig.cooldowns[2] = this.spawnConfig.cooldowns[2] + delta;
			if(this.spawnConfig.cooldowns[2] >= this.spawnConfig.chances[2]) {
				// Aim at the player's plane from the middle muzzle
				angle = AngleUtils.angleBetween(this.stage.playerPlane.getBounds().x + this.stage.playerPlane.getBounds().width / 2.0F, this.stage.playerPlane.getBounds().y + this.stage.playerPlane.getBounds().height / 4.0F, this.shotX[7], this.shotY[7], false);
				// Negative results from angleBetween are wrapped into 0..360, like the barrel
				// headings.
				if(angle < 0.0F) {
					angle += 360.0F;
				}

				this.stage.spawnEnemyBullet(BulletType.BULLET18, this.spawnConfig.healths[1], this.shotX[6], this.shotY[6], angle, AimMode.RAY, this.spawnConfig.sizes[2], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET8, this.spawnConfig.healths[2], this.shotX[7], this.shotY[7], angle, AimMode.RAY, this.spawnConfig.sizes[2], true);
				this.stage.spawnEnemyBullet(BulletType.BULLET18, this.spawnConfig.healths[1], this.shotX[8], this.shotY[8], angle, AimMode.RAY, this.spawnConfig.sizes[2], true);
				++this.spawnConfig.timers[2];
				this.spawnConfig.cooldowns[2] = 0.0F;
				// Ending phase 2 re-arms both barrel phases at 0.5, closing the cycle.
				if(this.spawnConfig.timers[2] >= this.spawnConfig.counts[2]) {
					this.spawnConfig.offsets[2] = -10000.0F;
					this.spawnConfig.offsets[1] = 0.5F;
					this.spawnConfig.offsets[0] = 0.5F;
					this.spawnConfig.timers[2] = 0;
				}
			}
		}
	}

	@Override
	public final void updateBulletOrigins() {
		// Positions are recomputed from the image before volleys so the muzzles follow the moving
		// boss. The middle muzzle of each barrel sits 8 higher, and the middle centre muzzle sits
		// 10 lower.
		this.shotX[0] = this.image.getX() + 43.0F;
		this.shotY[0] = this.image.getY() + 38.0F;
		this.shotX[1] = this.image.getX() + 61.0F;
		this.shotY[1] = this.shotY[0] + 8.0F;
		this.shotX[2] = this.image.getX() + 79.0F;
		this.shotY[2] = this.shotY[0];
		this.shotX[3] = this.image.getX() + 168.0F;
		this.shotY[3] = this.shotY[0];
		this.shotX[4] = this.image.getX() + 186.0F;
		this.shotY[4] = this.shotY[1];
		this.shotX[5] = this.image.getX() + 204.0F;
		this.shotY[5] = this.shotY[0];
		this.shotX[6] = this.image.getX() + 100.0F;
		this.shotY[6] = this.image.getY() + 19.0F;
		this.shotX[7] = this.image.getX() + 125.0F;
		this.shotY[7] = this.shotY[6] - 10.0F;
		this.shotX[8] = this.image.getX() + 150.0F;
		this.shotY[8] = this.shotY[6];
	}
}
