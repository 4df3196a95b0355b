/*
 * A healing pickup actor that flies toward the player's plane and heals it on contact. After
 * launch it steers with MovePathController each frame while the game state is PLAY. When its
 * center comes within 60 px of the plane's center it heals the player, refreshes the blood bar,
 * plays a sound and removes itself. Once 25 seconds of play time pass, it drifts up and left until
 * it leaves the 480x800 area. resetSpawn sets how many removals a round allows, and canSpawn
 * checks that count and that the actor is off stage.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.battle.MovePathController;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.SoundPlayer;

/** boss的追踪食物 **/
public final class BossAddBlood extends Actor {
	private GameScreen screen;
	AssetStore atlas;
	private TextureRegion image;
	private Rectangle bounds;
	MovePathController homing;
	Vector2 targetCenter;
	Vector2 ownCenter;
	private float moveDelay;
	private float elapsed;

	/** 产生食物分布 **/
	int spawnCount = 2;
	/**
	 * Counts every remove() call, whether the food was eaten or flew off screen; canSpawn compares
	 * it with spawnCount.
	 */
	int removedCount = 0;

	public BossAddBlood(GameScreen screen) {
		this.screen = screen;

		atlas = Assets.getBossAtlas();
		image = atlas.getRegion("boss_image_add_blood");
		bounds = new Rectangle();
		bounds.width = image.getRegionWidth();
		bounds.height = image.getRegionHeight();

		// 跟踪飞行
		homing = new MovePathController();
		targetCenter = new Vector2();
		ownCenter = new Vector2();
	}

	public final void resetSpawn() {
		// MathUtils.random(int, int) includes both ends, so a round allows either 1 or 2 removals.
		spawnCount = MathUtils.random(1, 2);
		removedCount = 0;
	}

	public final void launch(float startX, float startY) {
		homing.resetState(false);
		bounds.x = startX;
		bounds.y = startY;
		elapsed = 0;
		// Measured in seconds, because elapsed accumulates getDeltaTime; the food homes for 25 s
		// of play time.
		moveDelay = 25;
	}

	public final boolean canSpawn() {
		// A null stage means the actor is not currently added, so only one copy flies at a time.
		return getStage() == null && removedCount < spawnCount;
	}

	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// *****食物的追踪飞行
		if (screen.state == GameState.PLAY) {
			// The clock and all movement advance only in PLAY, so pausing freezes the food in
			// place while it is still drawn.
			elapsed += Gdx.graphics.getDeltaTime();
			if (elapsed > moveDelay) {
				// Past the delay, homing stops and the food moves 5 px left and 5 px up per frame
				// until the bounds check below removes it.
				bounds.x += -5;
				bounds.y += 5;
			} else {
				homing.updateState(bounds);
				bounds.x += homing.getVelocityX();
				bounds.y += homing.getVelocityY();

				screen.playerPlane.getBounds().getCenter(targetCenter);
				bounds.getCenter(ownCenter);

				if (ownCenter.dst(targetCenter) <= 60) { // 60px
					screen.playerPlane.heal();
					screen.updateBloodBar(screen.playerPlane.getHealthRatio());
					//吃到食物音效
					SoundPlayer.play("eat_bullet");
					remove();
				}
			}
			if (bounds.x < -bounds.width || bounds.x > 480 || bounds.y < -bounds.height || bounds.y > 800) {
				remove();
			}
		}
		batch.draw(image, bounds.x, bounds.y);
		super.draw(batch, parentAlpha);
	}

	@Override
	public final boolean remove() {
		removedCount++;
		return super.remove();
	}

}
