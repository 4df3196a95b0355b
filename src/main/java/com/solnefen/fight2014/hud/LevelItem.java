/*
 * One level marker on the map. The passed level number is split into digit images, and
 * setCurrentLevel chooses how the marker looks against the completed level. If it matches the
 * current level it plays a looping flash, if below it draws the frame region, and if above it
 * draws only digits. Up to three stars appear under reached levels with a nonzero star count. The
 * actor's bounds are centered on the given point, so LevelItemListener receives clicks over the
 * frame area.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.Logger;

/** 每个关卡的数字 尺寸 星级，当前关卡播放动画 **/
public final class LevelItem extends Actor {
	private LevelAssets assets;
	private float centerX;
	private float centerY;
	private Vector2 starPos = new Vector2();
	private Animation flashAnim;
	private float animTime;
	private float frameWidth;
	private float frameHeight;
	private float animHeight;
	private float animWidth;
	private boolean isCurrent;

	int currentLevel;
	int levelNumber;
	private int starCount;
	private TextureRegion[] digitRegions;
	private float digitsWidth;
	private float starsWidth;
	private TextureRegion currentRegion;

	public LevelItem(LevelAssets assets, float centerX, float centerY) {
		this.assets = assets;
		this.centerX = centerX;
		this.centerY = centerY;
		animTime = 0;
		// Each frame lasts 0.2 s and the flash loops.
		flashAnim = new Animation(0.2f, assets.frames);
		flashAnim.setPlayMode(Animation.LOOP);
		frameWidth = assets.mainRegion.getRegionWidth();
		frameHeight = assets.mainRegion.getRegionHeight();
		animHeight = assets.frames.get(0).getRegionHeight();
		animWidth = assets.frames.get(0).getFrameWidth();
		// Room for three stars, used to center the star row.
		starsWidth = assets.starFilledRegion.getRegionWidth() * 3;

		addListener(new LevelItemListener(this));
		setWidth(frameWidth);
		setHeight(frameHeight);
		setPosition(centerX - frameWidth / 2, centerY - frameHeight / 2);
	}

	public final int getLevelNumber() {
		return levelNumber;
	}

	public final void setStarCount(int starCount) {
		this.starCount = starCount;
	}

	/** 将关卡个位 十位显示 **/
	public final void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
		digitsWidth = 0;
		// Each decimal digit picks digits[value]; for example, 12 uses digits[1] then digits[2],
		// and digitsWidth is their summed width.
		char[] digitChars = String.valueOf(levelNumber).toCharArray();
		digitRegions = new TextureRegion[digitChars.length];
		for (int i = 0; i < digitChars.length; i++) {
			digitRegions[i] = assets.digits.get(Character.getNumericValue(digitChars[i]));
			digitsWidth += digitRegions[i].getRegionWidth();
		}
	}

	public final void setCurrentLevel(int currentLevel) {
		Logger.debug("TAG", "======\u5f53\u524d\u5173\u5361" + currentLevel + "=====\u672c\u7c7b\u5173\u5361==" + levelNumber);
		isCurrent = false;
		this.currentLevel = currentLevel;
		// Restarts the flash from its first frame whenever the level state is reassigned.
		animTime = 0;
		if (levelNumber > this.currentLevel) {
			currentRegion = null;
		} else if (levelNumber == this.currentLevel) {
			currentRegion = null;
			isCurrent = true;
		} else if (levelNumber < this.currentLevel) {
			currentRegion = assets.mainRegion;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// animTime grows on every draw, whether or not the flash is showing.
		animTime += Gdx.graphics.getDeltaTime();
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

		if (isCurrent) {
			batch.draw(flashAnim.getKeyFrame(animTime), centerX - animWidth / 2, centerY - animHeight / 2);
		} else if (currentRegion != null) {
			batch.draw(currentRegion, centerX - frameWidth / 2, centerY - frameHeight / 2);
		}
		// The flashing current level hides its digits. Digits are spaced 25 px apart from a left
		// edge set by the total width; for example, two 20 px digits start at centerX - 20 and
		// centerX + 5.
		if (!isCurrent) {
			for (int i = 0; i < digitRegions.length; i++) {
				batch.draw(digitRegions[i], centerX - digitsWidth / 2 + 25 * i, centerY);
			}
		}

		// Levels above the current one and levels with no stars draw no star row.
		if (levelNumber > currentLevel || starCount == 0) {
			return;
		}

		float starY = centerY - 21 - 10;
		starPos.set(centerX - starsWidth / 2, starY);
		for (int i = 0; i < 3; i++) {
			// The first starCount slots are filled and the rest are empty; for example, 2 gives
			// filled, filled, empty, each 21 px apart and 31 px below center.
			if (i <= starCount - 1) {
				batch.draw(assets.starFilledRegion, starPos.x, starPos.y);
			} else {
				batch.draw(assets.starEmptyRegion, starPos.x, starPos.y);
			}
			starPos.x += 21;
		}
	}

}
