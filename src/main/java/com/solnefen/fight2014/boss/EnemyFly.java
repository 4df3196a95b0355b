/*
 * A falling stone enemy. On spawn its health is set from a stage and type table plus a random
 * spread. A per-type chance then picks between flying at the player or falling straight down. Each
 * draw moves it by a fixed per-frame offset and deactivates it once it leaves the screen. When
 * health reaches zero a sound plays, and drawExplosion centers the explosion on the stone, hides
 * the stone from frame 4 onward and deactivates it when the animation ends. reset clears the
 * explosion state so the instance can be reused.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

/** 飞来的石头 **/
public class EnemyFly extends Entity {
	private final String tag = EnemyFly.class.getName();
	AssetStore atlas = null;
	float offsetX;
	float offsetY;
	float animTime = 0;

	boolean animationPaused = false;
	boolean explodeReady = false;

	int enemyType;
	int stageId;

	TextureRegion image;
	Animation animation;
	int animationCount;

	/**
	 * Rows are stages 7, 22 and 37 in that order; columns are enemy types 1 to 4, read as
	 * enemyType - 1.
	 */
	final int[][] baseHealth = new int[][] { { 200, 400, 600, 300 }, { 250, 500, 700, 400 },
			{ 300, 600, 800, 500 } };
	/**
	 * Per-type percent chances of homing flight, filled in spawn and rolled with
	 * ChanceTable.rollPercent.
	 */
	int[] homingChances = new int[4];

	public EnemyFly(int enemyType, int stageId) {
		atlas = Assets.getStoneAtlas();
		this.enemyType = enemyType;
		this.stageId = stageId;
		image = atlas.getRegion("stone" + this.enemyType);
		bounds.width = image.getRegionWidth();
		bounds.height = image.getRegionHeight();
		animation = EffectAnimations.getExplodeMidAnim();
		animationCount = EffectAnimations.explodeMidFrames;
		setWidth(bounds.width);
		setHeight(bounds.height);
	}

	/** 打粘糊、飞来石追踪飞行 **/
	private void applyMovement(int movementType, Rectangle playerBounds) {
		// Type 1 aims once at the player's current center; type 0 falls straight down. Either way
		// draw keeps the offsets fixed afterwards, so there is no re-aiming.
		switch (movementType) {
		case 1:// 追踪飞行
			float dx = 0;
			float dy = 0;
			float cpx = playerBounds.x + playerBounds.width / 2;
			float cpy = playerBounds.y + playerBounds.height / 2;// 玩家
			float cx = bounds.x + bounds.width / 2;
			float cy = bounds.y + bounds.height / 2;// 石头

			AngleUtils.angleBetween(cx, cy, cpx, cpy, false);

			float speed = 7;
			// 追踪飞行设置速度
			switch (stageId) {
			case 7:
				// The random int includes both ends; stages other than 7, 22 and 37 keep the
				// default speed of 7.
				speed = MathUtils.random(6, 10);// 生成6-10间某个数值
				break;
			case 22:
				speed = MathUtils.random(7, 10);
				break;
			case 37:
				speed = MathUtils.random(8, 10);
				break;
			default:
				break;
			}

			// 求距离 两直角边坐标平方和开根
			double currentDistance = Math.sqrt((cx - cpx) * (cx - cpx) + (cpy - cy) * (cpy - cy));
			// Scales the stone-to-player vector so its length equals speed. For example, stone
			// center (100, 800), player center (100, 200) and speed 7 give a distance of 600 and a
			// factor of 7/600, so dx = 0 and dy = -7 px per frame.
			float multiplesSpeedBydistance = (float) (speed / currentDistance);

			// 直角三角形边之比相同
			dx = (cpx - cx) * multiplesSpeedBydistance;// 斜边与变边的速度之比
			dy = (cpy - cy) * multiplesSpeedBydistance;

			offsetX = dx;
			offsetY = dy;
			break;
		case 0:
			// 非追踪飞行设置速度
			switch (stageId) {
			case 7:
				// The value is negative so the stone falls. Stages not listed keep whatever
				// offsetY the last spawn left, or 0 on first use.
				offsetY = -MathUtils.random(2.0f, 5.0f);
				break;
			case 22:
				offsetY = -MathUtils.random(2.0f, 6.0f);
				break;
			case 37:
				offsetY = -MathUtils.random(2.0f, 7.0f);
				break;
			default:
				break;
			}
			offsetX = 0;
			break;
		default:
			break;
		}
		Logger.info(tag, "offsetX:" + offsetX + ",offsetY:" + offsetY);
	}

	/** 不同等级的飞机生成间隔 **/
	@Override
	public final int getSpawnInterval() {
		// Both ends are included, so type 1 yields 200 to 500; types outside 1 to 4 fall back to
		// the base class interval.
		int added = MathUtils.random(-100, 200);
		switch (enemyType) {
		case 1:
			return 300 + added;
		case 2:
			return 600 + added;
		case 3:
			return 700 + added;
		case 4:
			return 500 + added;
		default:
			return super.getSpawnInterval();
		}
	}

	@Override
	public final void takeDamage(float amount) {
		super.takeDamage(amount);
		if (getHealth() <= 0) {
			// *****敌机爆炸
			SoundPlayer.play("enemyfly_explode");
		}
	}

	/** 生成敌机 **/
	public final void spawn(float startX, Rectangle playerBounds) {
		// For stages 7, 22 and 37, max health is the table value plus a random spread: stage 7
		// type 3 gives 600 ± 300. Other stages leave max health as it was.
		super.activate();
		int levelAdd = 0;
		if (stageId == 7) {
			switch (enemyType) {
				case 1:
					levelAdd = MathUtils.random(-100, 100);
					break;
				case 2:
					levelAdd = MathUtils.random(-200, 200);
					break;
				case 3:
					levelAdd = MathUtils.random(-300, 300);
					break;
				case 4:
					levelAdd = MathUtils.random(-150, 150);
					break;
				default:
					levelAdd = 0;
					break;
			}
			setMaxHealth(levelAdd + baseHealth[0][enemyType - 1]);
		} else if (stageId == 22) {
			switch (enemyType) {
				case 1:
					levelAdd = MathUtils.random(-100, 100);
					break;
				case 2:
					levelAdd = MathUtils.random(-200, 200);
					break;
				case 3:
					levelAdd = MathUtils.random(-300, 300);
					break;
				case 4:
					levelAdd = MathUtils.random(-200, 200);
					break;
				default:
					levelAdd = 0;
					break;
			}
			setMaxHealth(levelAdd + baseHealth[1][enemyType - 1]);
		} else if (stageId == 37) {
			levelAdd = 0;
			
			switch (enemyType) {
			case 1:
				levelAdd = MathUtils.random(-150, 150);
				break;
			case 2:
				levelAdd = MathUtils.random(-200, 200);
				break;
			case 3:
				levelAdd = MathUtils.random(-400, 400);
				break;
			case 4:
				levelAdd = MathUtils.random(-300, 300);
				break;
			default:
				break;
			}
			setMaxHealth(levelAdd + baseHealth[2][enemyType - 1]);
		}
		setHealth(getMaxHealth());
		animationPaused = false;
		
		// 非追踪、追踪的触发几率设定
		homingChances[0] = 10;
		homingChances[1] = 4;
		homingChances[2] = 1;
		homingChances[3] = 4;
		
		bounds.x = startX;
		// Stones always enter at y = 800, the top of the area draw uses; draw checks only the
		// bottom, left and right edges.
		bounds.y = 800;
		setX(bounds.x);
		setY(bounds.y);
		// enemyType must be 1 to 4 here, or the array index is out of range.
		if (ChanceTable.rollPercent(homingChances[enemyType - 1])) {
			applyMovement(1, playerBounds);
		} else {
			applyMovement(0, playerBounds);
		}
	}

	@Override
	public final void drawExplosion(SpriteBatch batch) {
		if (!animationPaused) {
			animTime += Gdx.graphics.getDeltaTime();
		}
		TextureRegion currentFrame = animation.getKeyFrame(animTime);
		batch.draw(currentFrame, bounds.x + (bounds.width - currentFrame.getRegionWidth()) / 2,
				bounds.y + (bounds.height - currentFrame.getRegionHeight()) / 2);

		// From key frame index 4 on, explodeReady stops draw from painting the stone image, so the
		// explosion covers it.
		if (animation.getKeyFrameIndex(animTime) >= 4) {
			explodeReady = true;
		}
		// At the end, the timer resets and the stone goes inactive, ready for reset().
		if (animation.isAnimationFinished(animTime)) {
			animTime = 0;
			setActive(false);
		}
	}

	public final void setAnimationPaused(boolean flag) {
		animationPaused = flag;
	}

	@Override
	public final boolean collidesWith(Rectangle r) {
		if (isActive()) {
			return bounds.overlaps(r);
		}
		return false;
	}

	@Override
	public final int getStoneValue() {
		// There is a 5% chance of a bonus value from 5 to 30 inclusive; otherwise the base class
		// value applies.
		if (ChanceTable.rollPercent(5)) {
			return MathUtils.random(5, 30);
		}
		return super.getStoneValue();
	}

	/** 石头的移动 **/
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!explodeReady) {
			batch.draw(image, bounds.x, bounds.y);
		}
		// Offsets are added per frame, not scaled by delta time, so speed follows the frame rate.
		// Dead, inactive or paused stones stay still.
		if (!(getHealth() <= 0) && isActive() && !animationPaused) {
			if (bounds.y + bounds.height < 0 || bounds.x + bounds.width < 0 || bounds.x > 480) {
				setActive(false);
			} else {
				bounds.x += offsetX;
				bounds.y += offsetY;
				setX(bounds.x);
				setY(bounds.y);
			}
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void reset() {
		super.reset();
		setActive(true);
		animTime = 0;
		explodeReady = false;
	}

}
