/*
 * Draws a health bar as a background region with a fill region over it at the same spot; setRatio
 * trims the fill's width, and setY takes a y measured from the top.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;

/**
 * 血条
 *
 */
public final class BloodBar extends Actor {

	private AssetStore assets = null;

	private TextureRegion background;
	private TextureRegion fill;

	public BloodBar(int tag) {
		assets = Assets.getHudAtlas();
		// Tag 0 selects the plane bar pair; any other tag selects the boss pair.
		if (tag == 0) {
			this.background = assets.getRegion("game_plane_blood_bar_bg");
			this.fill = assets.getRegion("game_plane_blood_bar");
		} else {
			this.background = assets.getRegion("boss_blood_bar1");
			this.fill = assets.getRegion("boss_blood_bar2");
		}
	}

	public void setRatio(float ratio) {
		// The width is truncated to an int: a ratio of 0.5 on a 200-wide background leaves 100
		// pixels of fill.
		fill.setRegionWidth((int) (ratio * background.getRegionWidth()));
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(background, getX(), getY());
		batch.draw(fill, getX(), getY());
	}

	public void setY(float y) {
		// Turns a top-down y into a bottom-up one: y 10 with a 20-high fill gives 800 - 10 - 20 =
		// 770.
		super.setY(800 - y - fill.getRegionHeight());
	}
}
