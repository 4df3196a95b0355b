/*
 * Shows a boss warning banner whose background is drawn every frame. While setState has given
 * PLAY, a blinking warning image is drawn over it, and after four seconds of summed frame time the
 * actor removes itself. setY places both the banner and the image.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.GameStates.GameState;

/**
 * BOSS警告动画
 * 
 */
public final class BossWarning extends Actor {

	private AssetStore assets = null;
	TextureRegion background;
	TextureRegion warningRegion;

	float elapsed = 0f;
	float blinkTimer = 0f;
	final float duration = 4f;
	final float blinkInterval = 0.4f;
	GameState state;
	float drawY = 0f;

	public BossWarning() {
		assets = Assets.getHudAtlas();
		background = assets.getRegion("game_boss_warning_bg");
		warningRegion = assets.getRegion("game_boss_warning");
		setSize(background.getRegionWidth(), background.getRegionHeight());
	}

	public void setState(GameState state) {
		this.state = state;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(background, getX(), getY());
		if (state == GameState.PLAY) {
			elapsed += Gdx.graphics.getDeltaTime();
			if (elapsed < duration) {
				blinkTimer += Gdx.graphics.getDeltaTime();
				// With a 0.4 interval the image shows while blinkTimer is between 0.4 and 0.8 and
				// hides below 0.4, so it blinks every 0.4 seconds.
				if (blinkTimer > blinkInterval)
					batch.draw(warningRegion, getX() + 185, drawY);
				if (blinkTimer > (blinkInterval * 2)) {
					blinkTimer = 0f;
				}
			} else {
				// elapsed goes back to zero before removal, so if the actor is added again it
				// starts a new four-second run.
				elapsed = 0f;
				remove();
			}
		}
		super.draw(batch, parentAlpha);
	}

	public void setY(float y) {
		super.setY(800 - y - getHeight());
		// The image sits 41 below the banner's top edge: y 0 with a 30-high image gives drawY 800
		// - 41 - 30 = 729.
		drawY = 800 - (41 + y) - warningRegion.getRegionHeight();
	}
}
