package com.solnefen.fight2014.boss;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.data.GameStates.AimMode;

/**
 * Pooled flying sprite (Bullet, HomingBullet). Position and size live in bounds; getX/getY/
 * getWidth/getHeight read them. applyTransform, called once a frame after translate, copies
 * bounds into the actor and kills the sprite once it is wholly off the 480 x 800 screen.
 */
public abstract class MovingActor extends Actor implements Pool.Poolable {
	protected TextureRegion region;
	protected Rectangle bounds = new Rectangle();
	private float damage;
	private boolean alive = false;

	/**
	 * Activates the sprite with its lower left corner at x, y. The size is the region's, set
	 * by the subclass's setBulletType.
	 */
	public void placeAt(float x, float y) {
		bounds.x = x;
		bounds.y = y;
		alive = true;
	}

	public void setMotionType(AimMode motionType) {
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public float getDamage() {
		return damage;
	}

	public boolean isAlive() {
		return alive;
	}

	public void onHit() {
		alive = false;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Damage is kept: a pooled bullet whose type does not change keeps the damage it had.
	 */
	@Override
	public void reset() {
		alive = false;
	}

	@Override
	public void translate(float x, float y) {
		bounds.x += x;
		bounds.y += y;
	}

	@Override
	public void setX(float x) {
		bounds.x = x;
	}

	@Override
	public void setY(float y) {
		bounds.y = y;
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
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getHeight() {
		return bounds.height;
	}

	/**
	 * Per-frame sync and off-screen cull.
	 */
	public void applyTransform() {
		super.setX(bounds.x);
		super.setY(bounds.y);
		super.setWidth(bounds.width);
		super.setHeight(bounds.height);
		if (bounds.x + bounds.width < 0 || bounds.x > 480 || bounds.y + bounds.height < 0
				|| bounds.y > 800) {
			alive = false;
		}
	}
}
