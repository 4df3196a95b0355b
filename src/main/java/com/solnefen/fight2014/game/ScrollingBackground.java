/*
 * Draws a vertically scrolling background from three texture regions stacked bottom to top, with
 * each pair of neighbouring tiles overlapping by 2 units. setLevel fills the list for a level
 * group. update is called with the frame delta inside an open batch; it moves the stack down and
 * draws it. When the bottom tile has scrolled out, the list rotates so the next tile becomes the
 * base. Only a scrollPhase of 0 lets the scroll advance.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;

import java.util.ArrayList;

public final class ScrollingBackground {
	public int scrollPhase = 0;
	
	private SpriteBatch batch;
	private AssetStore assets;
	/**
	 * Holds three entries once setLevel has run; update reads indices 0 to 2, so setLevel must
	 * come first.
	 */
	private ArrayList regions;
	private final float overlap = 2;
	private final float scrollSpeed = 0.7f;
	private float scrollOffset; 
	private float elapsed;
	private Color tint = new Color(1, 1, 1, 1);

	public ScrollingBackground(SpriteBatch spriteBatch) {
		batch = spriteBatch;
		assets = Assets.getGameAtlas();
		regions = new ArrayList();
	}
	
	public final void update(float delta) {		
		if(scrollPhase == 0) {
			elapsed += delta;
			// Scrolling starts only after 0.4 s of accumulated delta; after that it moves 0.7
			// units per call whatever the delta.
			if(elapsed > 0.4f) {
				scrollOffset -= scrollSpeed;
			}
		}
		batch.setColor(tint);
		batch.draw((TextureRegion) regions.get(0), 0, scrollOffset);
		
		batch.draw((TextureRegion) regions.get(1), 0, ((TextureRegion) regions.get(0)).getRegionHeight() + scrollOffset - overlap);
		batch.draw((TextureRegion) regions.get(2), 0, ((TextureRegion) regions.get(0)).getRegionHeight() + scrollOffset - overlap + ((TextureRegion) regions.get(1)).getRegionHeight() - overlap);
		
		// Once the first tile has scrolled out, rotate it to the end of the list
		if(Math.abs(scrollOffset) >= ((TextureRegion) regions.get(0)).getRegionHeight() - overlap) {
			// Adding back the tile height minus the overlap keeps the picture still: with an
			// 800-high tile, an offset of -798 becomes 0, and the old second tile, drawn at 800 -
			// 798 - 2 = 0 before, stays at 0. The list [a, b, c] becomes [b, c, b].
			scrollOffset += ((TextureRegion) regions.get(0)).getRegionHeight() - overlap;
			TextureRegion region = (TextureRegion) regions.get(1);
			regions.remove(0);
			regions.add(region);
		}
	}
	
	public final void setLevel(int level) {
		// Levels 1 to 10 give group 0, 11 to 20 give group 1, and so on; level 25 gives ceil(2.5)
		// - 1 = 2.
		int levelGroup = MathUtils.ceilPositive(level / 10f) - 1;
		// In endless mode one of the five groups is picked at random, since MathUtils.random(4)
		// can return 0 to 4.
		if(GameScreen.isEndless)
			levelGroup = MathUtils.random(4);
		regions.clear();
		switch(levelGroup) {
			case 0:
				regions.add(assets.getRegion("game_bg1"));
				regions.add(assets.getRegion("game_bg11"));
				// Entries repeat to fill all three slots: groups 0, 1 and 4 use their second image
				// twice, and groups 2 and 3 use their one image three times.
				regions.add(regions.get(1));
				break;
			case 1:
				regions.add(assets.getRegion("game_bg2"));
				regions.add(assets.getRegion("game_bg21"));
				regions.add(regions.get(1));
				break;
			case 2:
				regions.add(assets.getRegion("game_bg3"));
				regions.add(regions.get(0));
				regions.add(regions.get(1));
				break;
			case 3:
				regions.add(assets.getRegion("game_bg4"));
				regions.add(regions.get(0));
				regions.add(regions.get(1));
				break;
			case 4:
				regions.add(assets.getRegion("game_bg5"));
				regions.add(assets.getRegion("game_bg52"));
				regions.add(regions.get(1));
				break;
		}
	}
}
