/*
 * Models an enemy obstacle that moves by one of several move patterns, fires at the player on a
 * timer, and shows an explosion once its health drops to zero. spawn places it, clears the stored
 * step and sets speed, fire settings, health and points for the level tier. setType picks the
 * texture and bounds size, but it also writes points and health, so calling it after spawn
 * replaces the tier values. Each draw call does the frame's work in order: move, deactivate when
 * off-screen, maybe fire, draw the sprite, then run the explosion.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.battle.TrajectoryUtils;
import com.solnefen.fight2014.battle.VectorUtils;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.data.GameStates.MovePattern;
import com.solnefen.fight2014.data.GameStates.ObstacleType;

/**
 * 前进阻拦物
 */
public class ObstacleSprite extends Entity {
	public static final String TAG = ObstacleSprite.class.getName();

	TextureRegion texture;
	ObstacleType obstacleType;
	AssetStore assets = null;
	private float startX, startY;
	/**
	 * Not a destination but the per-frame step passed to translate; the pair (-1000, -1000) marks
	 * that no step has been worked out since spawn.
	 */
	private float targetX, targetY;

	/**
	 * These defaults only last until spawn, which overwrites them for tiers 1 to 5.
	 */
	private float speed = 3.0f;
	private float fireInterval = 3.0f;
	private int fireChance = 30;

	private float angle, aimAngle;
	private int points;

	private float bulletSpeed = 1;
	private float fireTimer = 0;
	private MovePattern movePattern;

	private Animation explosionAnim;
	private float animTime = 0f;
	/**
	 * Set partway through the explosion so that the plain sprite stops being drawn while the
	 * explosion frames keep playing.
	 */
	boolean exploded = false;

	GameScreen world;

	public ObstacleSprite(GameScreen world) {
		assets = Assets.getObstacleAtlas();
		explosionAnim = EffectAnimations.getExplodeMidAnim();
		this.world = world;
	}

	@Override
	public final int getSpawnInterval() {
		// Returns the points value written by spawn or setType, not a time.
		return points;
	}

	@Override
	public final void takeDamage(float damage) {
		super.takeDamage(damage);
		if (getHealth() <= 0) {
			SoundPlayer.play("enemyfly_explode");
		}
	}

	public final void spawn(float x, Float y, MovePattern movePattern) {
		this.movePattern = movePattern;
		setActive(true);
		setCollidable(true);
		startX = x;
		startY = y;
		// Resetting the step marker makes draw work out a fresh direction for the straight-line
		// patterns.
		targetX = -1000;
		targetY = -1000;
		bounds.set(startX, startY, getWidth(), getHeight());

		// Ten levels per tier: level 23 gives (22)/10+1 = 3, and level 0 gives 1 because integer
		// division truncates toward zero. Tiers above 5 reach default and keep whatever values the
		// fields already hold.
		final int difficulty = (world.progress.getLevel() - 1) / 10 + 1;
		switch (difficulty) {
		case 1:
			speed = 3;
			bulletSpeed = 2;
			fireChance = 40;
			fireInterval = 5;
			// Every tier starts the timer one second below fireInterval (5-4, 4-3, 3-2), so the
			// first fire roll comes one second after spawn.
			fireTimer = 4;
			this.setHealth(100);
			points = 150;
			break;
		case 2:
			speed = 3;
			bulletSpeed = 2;
			fireChance = 50;
			fireInterval = 4;
			fireTimer = 3;
			this.setHealth(130);
			points = 150;
			break;
		case 3:
			speed = 3;
			bulletSpeed = 2.5f;
			fireChance = 60;
			fireInterval = 3;
			fireTimer = 2;
			this.setHealth(160);
			points = 180;
			break;
		case 4:
			speed = 4;
			bulletSpeed = 2.5f;
			fireChance = 50;
			fireInterval = 3;
			fireTimer = 2;
			this.setHealth(190);
			points = 210;
			break;
		case 5:
			speed = 4;
			bulletSpeed = 3f;
			fireChance = 60;
			fireInterval = 3;
			fireTimer = 2;
			this.setHealth(220);
			points = 240;
			break;
		default:
			break;
		}

	}

	public final void setType(ObstacleType type) {
		// Reloading happens only when the type changes, so reusing a sprite of the same type keeps
		// its current health and points.
		if (obstacleType == null || !obstacleType.equals(type)) {
			obstacleType = type;
			switch (obstacleType) {
			case OBSTACLE18:
				texture = assets.getRegion("obstacle18");
				points = 100;
				setHealth(100);
				break;
			case OBSTACLE16:
				texture = assets.getRegion("obstacle16");
				points = 100;
				setHealth(100);
				break;
			case OBSTACLE17:
				texture = assets.getRegion("obstacle17");
				points = 100;
				setHealth(100);
				break;
			case OBSTACLE21:
				texture = assets.getRegion("obstacle21");
				points = 100;
				setHealth(100);
				break;
			default:
				texture = assets.getRegion("obstacle18");
				points = 100;
				setHealth(100);
				break;
			}
			// getWidth and getHeight read bounds, so the sprite's size comes from the texture
			// region chosen here.
			bounds.width = texture.getRegionWidth();
			bounds.height = texture.getRegionHeight();
		}
	}

	@Override
	public final int getStoneValue() {
		// 15% of calls return a value from 5 to 10 inclusive; the rest return 0.
		return ChanceTable.rollPercent(15) ? MathUtils.random(5, 10) : 0;
	}

	public final void setAimAngle(float aim) {
		// A negative aim is ignored and the previous aimAngle stays in effect.
		if (aim < 0) {
			return;
		} else {
			aimAngle = aim;
		}
	}

	public final ObstacleType getType() {
		return obstacleType;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);

		// Movement and firing run only while the sprite is active, alive and the game is in PLAY;
		// the drawing further down runs regardless.
		if (isActive() && !(getHealth() <= 0)
				&& world.state == GameState.PLAY) {
			float[] coords = new float[] { -1, -1 };
			float x = getX(), y = getY();
			switch (movePattern) {
			case DOWN:
				// The straight patterns work out their step once per spawn and reuse it every
				// frame; DOWN with speed 3 moves 3 units along negative y each frame.
				if (targetX == -1000 && targetY == -1000) {
					coords = new float[2];
					coords[0] = 0;
					coords[1] = -speed;
					angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
							true);
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case ASSAULT:
				if (targetX == -1000 && targetY == -1000) {
					coords = com.solnefen.fight2014.battle.GeometryUtil.getVelocity(x, y, speed * 2,
							aimAngle);
					// The sprite rotation is the aim plus 90 wrapped into 0 to 360; an aim of 300
					// gives (300+360+90)%360 = 30.
					if (aimAngle >= 0)
						angle = (aimAngle + 360 + 90) % 360;
					else
						angle = (aimAngle + 360 - 90) % 360;
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case RAY_RIGHT:
				if (targetX == -1000 && targetY == -1000) {
					coords = com.solnefen.fight2014.battle.GeometryUtil.getVelocity(x, y, speed * 1.5f,
							aimAngle);
					angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
							true);
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case RAY_LEFT:
				if (targetX == -1000 && targetY == -1000) {
					coords = com.solnefen.fight2014.battle.GeometryUtil.getVelocity(x, y, speed * 1.5f,
							aimAngle);
					angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
							true);
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case LINEAR_RIGHT:
				if (targetX == -1000 && targetY == -1000) {
					coords = VectorUtils.makeVector(speed);
					angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
							true);
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case LINEAR_LEFT:
				if (targetX == -1000 && targetY == -1000) {
					coords = VectorUtils.makeVector(-speed);
					angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
							true) + 180;
					targetX = coords[0];
					targetY = coords[1];
				}
				break;
			case ROUND_LEFT:
				// The round patterns recompute the step every frame from the current position,
				// passing -40 or 520, which lie 40 units beyond the 0 to 480 width used for the
				// off-screen check.
				coords = TrajectoryUtils.computePoint(-40, x, y, speed);
				angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
						true);
				targetX = coords[0];
				targetY = coords[1];
				break;
			case ROUND_RIGHT:
				coords = TrajectoryUtils.computePoint(480 + 40, x, y, speed);
				angle = AngleUtils.angleBetween(x, y, coords[0] + x, coords[1] + y,
						true);
				targetX = coords[0];
				targetY = coords[1];
				break;
			default:
				break;
			}
			// Movement is a fixed step per frame and is not scaled by delta time, so speed is in
			// units per frame.
			translate(targetX, targetY);

			// The sprite deactivates only once it is fully outside the 480 by 800 area; the
			// negative width and height allow for its size.
			if (getX() < -getWidth() || getX() > 480 || getY() < -getHeight()
					|| getY() > 800) {
				setActive(false);
			}

			if (!isActive() || (getHealth() <= 0)) {

			} else {
				// The fire timer counts real seconds, unlike movement.
				fireTimer += Gdx.graphics.getDeltaTime();

				if (fireTimer < fireInterval) {
				} else {
					// The timer resets whether or not the roll succeeds, so about fireChance
					// percent of intervals produce a shot.
					fireTimer = 0;
					if (ChanceTable.rollPercent(fireChance)) {
						float bulletX = getX() + getWidth() / 2;
						float bulletY = getY() + getHeight() / 2;
						float aim = AngleUtils.angleBetween(world.playerPlane.getBounds().x
								+ world.playerPlane.getBounds().width / 2,
								world.playerPlane.getBounds().y + world.playerPlane.getBounds().height
										/ 2, bulletX, bulletY, false);
						// The angle between the player's center and the sprite's center is wrapped
						// into 0 to 360, so -30 becomes 330.
						aim = aim < 0 ? aim + 360 : aim;
						world.spawnEnemyBullet(BulletType.BULLET4, 100, bulletX, bulletY, aim,
								AimMode.RAY, bulletSpeed, false);
					}
				}
			}
		}

		if (!exploded) {
			// The sprite is drawn rotated by angle about its center (origin plus half the size) at
			// unit scale.
			spriteBatch.draw(texture, bounds.x, bounds.y, getOriginX()
					+ bounds.width / 2, getOriginY() + bounds.height / 2,
					bounds.width, bounds.height, 1, 1, angle);
		}

		if (getHealth() <= 0) {
			// Explosion time advances only during PLAY, so the explosion pauses with the game.
			// From key frame 4 on the sprite is hidden, and when the animation ends the timer
			// clears and the sprite deactivates.
			if (world.state == GameState.PLAY)
				animTime += Gdx.graphics.getDeltaTime();
			final TextureRegion enemyRegion = explosionAnim
					.getKeyFrame(animTime);
			spriteBatch.draw(enemyRegion,
					getX() + (getWidth() - enemyRegion.getRegionWidth()) / 2, getY()
							+ (getHeight() - enemyRegion.getRegionHeight()) / 2);
			if (explosionAnim.getKeyFrameIndex(animTime) >= 4)
				exploded = true;
			if (explosionAnim.isAnimationFinished(animTime)) {
				animTime = 0;
				setActive(false);
			}
		}
	}

	@Override
	public final boolean isCollidable() {
		// Collision is reported regardless of the flag that spawn sets.
		return true;
	}

	@Override
	public float getHeight() {
		return bounds.height;
	}

	@Override
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getX() {
		return bounds.x;
	}

	@Override
	public float getY() {
		return bounds.y;
	}

	@Override
	public void reset() {
		setActive(false);
		animTime = 0f;
		// Only health and the explosion state return to their start values; the tier settings come
		// back on the next spawn.
		this.setHealth(100);
		exploded = false;
	}

	@Override
	public void translate(float x, float y) {
		if (isActive()) {
			// Position changes only while active, so a deactivated sprite stays where it stopped.
			bounds.x += x;
			bounds.y += y;
		}
	}
}
