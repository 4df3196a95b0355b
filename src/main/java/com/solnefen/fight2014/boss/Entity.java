/*
 * Base actor for poolable entities: a bounds rectangle, health kept between zero and a maximum,
 * active, collidable and blinking flags, and a default spawn interval and stone value. The base
 * draw calls the overridable drawExplosion whenever health is at or below zero. setHealth caps at
 * maxHealth, so set the maximum first.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool.Poolable;

/**
 * 实体基类
 * 
 */
public class Entity extends Actor implements Poolable {
	protected Rectangle bounds = new Rectangle(); // 身体
	protected Rectangle hitBox = new Rectangle();
	private float maxHealth = 200.0F;
	private float health = 200.0F;
	private boolean collidable = true;
	private boolean blinking = true;
	private float blinkTime = 0;
	private boolean active = false;

	public int getSpawnInterval() {
		return 600;
	}

	public void takeDamage(float damageAmount) {
		// Subtracts while health is zero or above, so health can go negative once; getHealth
		// reports that as 0.
		if (!(health < 0))
			this.health -= damageAmount;
	}

	public void drawExplosion(SpriteBatch batch) {
	}

	public boolean collidesWith(Rectangle otherRectangle) {
		return getBounds().overlaps(otherRectangle);
	}

	public int getStoneValue() {
		return MathUtils.random(0, 10);
	}

	public void activate() {
		health = maxHealth;
		active = true;
	}

	public float getVerticalGap(Rectangle player) {
		// 800 unless alive, collidable, horizontally overlapping the player and at or above the
		// player's y; then the gap is capped at 800, e.g. y 500 over player y 100 gives 400.
		float ret = 800.0F;
		// 死了，或不可碰撞，或远在下方，左方，右方
		if (!(getHealth() <= 0 || !isCollidable() || !(bounds.x <= player.x
				+ player.width && player.x <= bounds.x + bounds.width && bounds.y >= player.y))) {
			float dist = bounds.y - player.y;
			ret = (800.0F > dist) ? dist
					: 800.0F;
		}
		return ret;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	public final void setHealth(float health) {
		this.health = (health > this.maxHealth) ? this.maxHealth : health;
	}

	public final void setMaxHealth(float maxHealth) {
		this.maxHealth = maxHealth;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// Tints the batch with the actor colour, its alpha scaled by the parent's.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha); // 设置底色

		// 都没血了
		if (health <= 0) {
			drawExplosion(batch);
		}

		// 闪烁状态,3秒后结束
		if (blinking) {
			// Blinking starts true, so an entity blinks until 3 seconds of drawing accumulate;
			// startBlink restarts the count.
			blinkTime += Gdx.graphics.getDeltaTime();
			if (blinkTime > 3) {
				blinking = false;
			}
		}
	}

	public boolean isCollidable() {
		return collidable;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public float getCenterX() {
		return bounds.x + bounds.width / 2;
	};

	public float getCenterY() {
		return bounds.y + bounds.height / 2;
	}

	public final boolean isActive() {
		return active;
	}

	public final float getHealth() {
		return (!(health < 0)) ? health : 0;
	}

	public final float getMaxHealth() {
		return maxHealth;
	}

	public final float getHealthRatio() {
		float ret = 0;
		if (!(health <= 0)) {
			// Also caps stored health at the maximum; 150 of 200 gives 0.75, and zero or less
			// gives 0.
			if (health >= maxHealth)
				health = maxHealth;
			ret = health / maxHealth;
		}
		return ret;
	}

	@Override
	public void reset() {
		// A libGDX Pool calls this when the object is freed.
		active = false;
		blinking = true;
	}

	public final boolean isBlinking() {
		return blinking;
	}

	public final void startBlink() {
		blinking = true;
		blinkTime = 0;
	}
}
