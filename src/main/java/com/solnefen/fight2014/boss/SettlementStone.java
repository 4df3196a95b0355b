/*
 * Models a pooled stone that wanders at random, moves toward the player once the player is within
 * 230 units, and drifts off-screen after 30 seconds of play. setSize picks the texture and sets
 * the bounds size, init places it and restarts its lifetime, and draw both updates and renders it
 * each frame. alive stops movement, and offscreen tells a stone that left the 480 by 800 area
 * apart from one that came within minDistance of the player. reset marks it dead and forces a new
 * wander direction for reuse.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.GeometryUtil;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.data.GameStates.StoneSize;

public class SettlementStone extends Actor implements Pool.Poolable {

	public static final String TAG = SettlementStone.class.getName();
	
	TextureRegion texture;
	Vector2 position;
	Vector2 drift;
	/**
	 * Used both as the length requested for each step toward the player and as the distance at
	 * which the stone stops being alive.
	 */
	private final float minDistance = 20f;
	private final float activeRadius = 230f;
	/**
	 * Wander step per frame, scaled to a length of 0.5 when a target is picked.
	 */
	float velocityX;
	float velocityY;
	float targetX;
	float targetY;
	
	Rectangle bounds;
	StoneSize size;
	AssetStore assets = null;
	GameScreen world;
	
	boolean alive = true;
	/**
	 * Seconds spent alive during PLAY; it is cleared only by init.
	 */
	float elapsed = 0f;
	boolean offscreen = false;

	public SettlementStone(GameScreen world) {
		
		assets = Assets.getSettlementAtlas();

		position = new Vector2();
		drift = new Vector2();
		this.world = world;
		bounds = new Rectangle();
	}
	
	private boolean checkOffscreen() {
		// Sets both flags, so a stone that leaves the area is no longer alive and is marked as
		// offscreen.
		if (getX() < -getWidth() || getX() > 480 || getY() < -getHeight()
				|| getY() > 800) {
			offscreen = true;
			alive = false;
			return true;
		}
		return false;
	}
	
	public final void init(float x, float y) {
		alive = true;
		// Width and height are read back from bounds, so the size set by setSize is kept.
		bounds.set(x, y, getWidth(), getHeight());
		Logger.log(TAG, "init:" + getX() + "," + getY());
		elapsed = 0f;
		offscreen = false;
	}

	public final void setSize(StoneSize size) {
		if(this.size == null ||!this.size.equals(size)) {
			this.size = size;
			switch (this.size) {
				case BIG:
					this.texture = assets.getRegion("settlement_stone3");
					break;
				case MID:
					this.texture = assets.getRegion("settlement_stone2");
					break;
				case SMALL:
					this.texture = assets.getRegion("settlement_stone1");
					break;
				default:
					this.texture = assets.getRegion("settlement_stone1");
					break;
			}
			bounds.width = this.texture.getRegionWidth();
			bounds.height = this.texture.getRegionHeight();
		}
	}

	public final boolean isAlive() {
		return alive;
	}

	public final boolean isOffscreen() {
		return offscreen;
	}
	
	public final int getScore() {
		// BIG, MID and SMALL read entries 2, 1 and 0 of ChanceTable.weightThresholds.
		int score = ChanceTable.weightThresholds[0];
		switch(this.size) {
			case BIG:
				score = ChanceTable.weightThresholds[2];
				break;
			case SMALL:
				score = ChanceTable.weightThresholds[0];
				break;
			case MID:
				score = ChanceTable.weightThresholds[1];
				break;
		}
		return score;
	}
	
	/**
	 * When true, the next wandering frame picks a new random target.
	 */
	boolean pickTarget = true;
	
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);
		Rectangle playerBounds = world.playerPlane.getBounds();
		if (!alive || world.state != GameState.PLAY) {
		} else {

			elapsed += Gdx.graphics.getDeltaTime();
			// After 30 seconds the stone stops reacting to the player and moves (-5, +5) each
			// frame; the check runs before the move, so leaving the area is noticed one frame
			// later.
			if (elapsed > 30f) {
				this.checkOffscreen();
				this.translate(-5, 5);
			} else {
				//存活时间未到，
				float dx = getX() + this.getWidth() / 2 - (playerBounds.x + playerBounds.width / 2);
				float dy = getY() + this.getHeight() / 2 - (playerBounds.y + playerBounds.height / 2);
			    final float dist = (float) Math.sqrt(dx * dx + dy * dy);
			    if (dist <= this.activeRadius) {
					float[] coords = new float[2];
					coords[0] = 0;
					coords[1] = minDistance;
					float a, b;
					//目标位置
					a = playerBounds.x + playerBounds.width / 2;
					b = playerBounds.y + playerBounds.height / 2;

					float ox = getX() + this.getWidth() / 2 - a;
					float oy = getY() + this.getHeight() / 2 - b;
					final float distance = (float) Math.sqrt(ox * ox + oy * oy);
					// Within minDistance of the player's center the stone stops being alive and
					// does not move this frame.
					if (distance <= minDistance) {
						// 己方飞机中心和我之间的距离已经小于最小距离，需要注销
						alive = false;
					} else {
						Logger.log(TAG, "update:" + getX() + "," + getY() );
						// The step toward the player's center uses minDistance as its speed, and
						// checkOffscreen runs after each such move.
						coords = GeometryUtil.getVelocityTo(getX() + this.getWidth() / 2, getY() + this.getHeight() / 2, a, b,
								minDistance);
						translate(coords[0], coords[1]);
						Logger.log(TAG,
								"x:" + (coords[0])+ ",y:" + (coords[1]));
						checkOffscreen();
					}
			    } else {
			    	//己方飞机没有进入激活范围，做某种运动
					float cx = getX() + this.getWidth() / 2;
					float cy = getY() + this.getHeight() / 2;
					if (pickTarget) {
						pickTarget = false;
						// The target lies within 50 units of the center on each axis, and VN
						// scales the step to 0.5; a target 30 to the right and 40 up is 50 away,
						// so VN is 0.01 and the step is (0.3, 0.4).
						targetX = MathUtils.random(cx - 50, cx + 50);
						targetY = MathUtils.random(cy - 50, cy + 50);
						float VN = 0.5f / (float) Math.sqrt((cx - targetX) * (cx - targetX) + (cy - targetY) * (cy - targetY));
						velocityX = (targetX - cx) * VN;
						velocityY = (targetY - cy) * VN;
					}
					// Within 2 units on both axes counts as arrived, and a new target is picked on
					// the next frame.
					if ((Math.abs(cx - targetX) <= 2)  && (Math.abs(cy - targetY) <= 2)) {
						pickTarget = true;
					}
					translate(velocityX, velocityY);
				}
			}
		}
	    // Drawn every frame, unrotated, even when not alive or when play is paused.
	    spriteBatch.draw(this.texture, bounds.x, bounds.y);
	}

	@Override
	public float getHeight() {
		return this.bounds.height;
	}

	@Override
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getX() {
		return this.bounds.x;
	}

	@Override
	public float getY() {
		return this.bounds.y;
	}

	@Override
	public void reset() {
		alive = false;
		// pickTarget is set to true, so fresh velocities replace these values before any wandering
		// move uses them.
		this.velocityX = -1000;
		this.velocityY = -1000;
		pickTarget = true;
	}

	@Override
	public void translate(float x, float y) {
		// Movement happens only while alive, so a stone that is no longer alive stays where it
		// stopped.
		if (this.alive) {
			bounds.x += x;
			bounds.y += y;
		}
	}
}
