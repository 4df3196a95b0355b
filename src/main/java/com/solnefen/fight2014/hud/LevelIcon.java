/*
 * Shows a boss portrait, or a placeholder when the boss is not known, centred across 480 and
 * bobbing up and down. The constructor maps a level id to a boss image index and loads the image.
 * For boss indexes 7, 9 and 11 it also sets extra part regions and anchor points relative to the
 * image. Each draw moves the image one bob step, works out the part y positions again from the new
 * y, then draws the image and then the parts.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;

/**
 * 头像图标
 * 
 */
public final class LevelIcon extends Image {

	AssetStore bossAtlas = null;
	AssetStore levelAtlas = null;
	/**
	 * Stays 0 for a level id outside 0 to 12, and a known-boss construction with 0 throws.
	 */
	int bossIndex = 0;

	/**
	 * y moves by bobStep each frame until bobOffset reaches bobRange, then back down to 0: 0.2 per
	 * frame over 30 units takes about 150 frames each way.
	 */
	float bobStep = 0.2f;
	float bobRange = 30f;
	float bobOffset = 0f;
	boolean rising = true;

	/**
	 * Where the image is drawn; part anchors are offsets from these.
	 */
	float x;
	float y;

	TextureRegion image;
	/**
	 * Only each Rectangle's x and y are used, as anchor points for part regions.
	 */
	Rectangle[] parts;
	TextureRegion[] partRegions;
	boolean knownBoss = true;

	public LevelIcon(int levelId, boolean known) {
		knownBoss = known;
		// level id -> boss image index
		switch (levelId) {
		case 0:
			bossIndex = 1;
			break;
		case 1:
			bossIndex = 8;
			break;
		case 2:
			bossIndex = 10;
			break;
		case 3:
			bossIndex = 2;
			break;
		case 4:
			bossIndex = 9;
			break;
		case 5:
			bossIndex = 4;
			break;
		case 6:
			bossIndex = 11;
			break;
		case 7:
			bossIndex = 6;
			break;
		case 8:
			bossIndex = 7;
			break;
		case 9:
			bossIndex = 3;
			break;
		case 10:
			bossIndex = 5;
			break;
		case 11:
			bossIndex = 12;
			break;
		case 12:
			bossIndex = 13;
			break;
		}
		bossAtlas = Assets.getBossAtlas();
		levelAtlas = Assets.getLevelAtlas();
		if (!knownBoss) {
			image = levelAtlas.getRegion("boss_screen_unknow");
			// Integer division: a 201-wide image gets x (480 - 201) / 2 = 139; y is centred in 800
			// and then raised by 160.
			x = (480 - image.getRegionWidth()) / 2;
			y = (800 - image.getRegionHeight()) / 2 + 400 - 240;
		} else {
			// Indexes outside 1 to 13 throw, including the 0 left by an unmapped level id.
			if (bossIndex <= 0 || bossIndex > 13) {
				throw new RuntimeException("can't load boss image by index " + bossIndex);
			} else {
				image = bossAtlas.getRegion("boss" + bossIndex);
				x = (480 - image.getRegionWidth()) / 2;
				y = (800 - image.getRegionHeight()) / 2 + 400 - 240;
				// Only indexes 7, 9 and 11 get parts; for the rest, parts and partRegions stay
				// null and draw has no case that reads them.
				switch (bossIndex) {
				case 7:
					// Five anchors share four regions; drawPart picks the pair 0 and 1 or the pair
					// 2 and 3 for each anchor.
					parts = new Rectangle[5];
					for (int i = 0; i < 5; i++) {
						parts[i] = new Rectangle();
					}
					partRegions = new TextureRegion[4];
					partRegions[0] = bossAtlas.getRegion("boss12_p10");
					partRegions[1] = bossAtlas.getRegion("boss12_p9");
					partRegions[2] = bossAtlas.getRegion("boss12_p7");
					partRegions[3] = bossAtlas.getRegion("boss12_p8");
					parts[0].x = x + 60f;
					parts[0].y = y + 55f;

					parts[1].x = x + 148f;
					parts[1].y = y + 55f;

					parts[2].x = x + 148f;
					parts[2].y = y + 14f;

					parts[3].x = x + 60f;
					parts[3].y = y + 2f;

					parts[4].x = x + 104f;
					parts[4].y = y + 70f;
					break;
				case 9:
					parts = new Rectangle[1];
					parts[0] = new Rectangle();
					partRegions = new TextureRegion[1];
					partRegions[0] = bossAtlas.getRegion("boss9_cannon");
					parts[0].x = x + 90.5f;
					parts[0].y = y + 105f;
					break;
				case 11:
					parts = new Rectangle[3];
					for (int i = 0; i < 3; i++) {
						parts[i] = new Rectangle();
					}
					partRegions = new TextureRegion[1];
					partRegions[0] = bossAtlas.getRegion("boss11_cannon");
					parts[0].x = x + 61.3f;
					parts[0].y = y - 15f;

					parts[1].x = x - 1f;
					parts[1].y = y + 5f;

					parts[2].x = x + 124.5f;
					parts[2].y = y + 5f;
					break;
				}
			}
		}
	}

	/**
	 * Draws one two-layer part at anchor index with no rotation. When flag is true, partRegions[1]
	 * is the outer square and [0] the inner, inset by 8,8 when the outer is 60 and by 6,5
	 * otherwise. When flag is false, [2] is the outer and [3] the inner, inset by 5,4. Each layer
	 * is stretched to the given square size.
	 */
	private void drawPart(SpriteBatch batch, float outterSize, float innerSize, int index, boolean flag) {
		if (flag) {
			batch.draw(partRegions[1], parts[index].x, parts[index].y, getOriginX(), getOriginY(), outterSize,
					outterSize, 1, 1, 0);
			if (outterSize == 60) {
				batch.draw(partRegions[0], 8 + parts[index].x, 8 + parts[index].y, getOriginX(), getOriginY(),
						innerSize, innerSize, 1, 1, 0);
			} else {
				batch.draw(partRegions[0], 6 + parts[index].x, 5 + parts[index].y, getOriginX(), getOriginY(),
						innerSize, innerSize, 1, 1, 0);
			}
		} else {
			batch.draw(partRegions[2], parts[index].x, parts[index].y, getOriginX(), getOriginY(), outterSize,
					outterSize, 1, 1, 0);
			batch.draw(partRegions[3], 5 + parts[index].x, 4 + parts[index].y, getOriginX(), getOriginY(), innerSize,
					innerSize, 1, 1, 0);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		// bob the image up and down by bobRange
		if (rising) {
			if (bobOffset < bobRange) {
				bobOffset += bobStep;
				y += bobStep;
			} else {
				// At a limit the frame only flips direction and does not move, so each turn holds
				// for one frame.
				rising = !rising;
			}
		} else {
			if (bobOffset > 0.0f) {
				bobOffset -= bobStep;
				y -= bobStep;
			} else {
				rising = !rising;
			}
		}

		// These y offsets must match the constructor's, because the parts are placed again from
		// the moved y each frame, while their x stays as first set.
		if (knownBoss) {
			switch (bossIndex) {
			case 7:
				parts[0].y = y + 55f;
				parts[1].y = y + 55f;
				parts[2].y = y + 14f;
				parts[3].y = y + 2f;
				parts[4].y = y + 70f;
				break;
			case 9:
				parts[0].y = y + 105f;
				break;
			case 11:
				parts[0].y = y - 15f;
				parts[1].y = y + 5f;
				parts[2].y = y + 5f;
				break;
			}
		}

		// The image is drawn before the parts so the parts show over it.
		batch.draw(image, x, y);

		if (knownBoss) {
			switch (bossIndex) {
			case 7:
				drawPart(batch, 40f, 30f, 0, true);
				drawPart(batch, 40f, 30f, 1, true);
				drawPart(batch, 40f, 30f, 2, true);
				drawPart(batch, 60f, 45f, 3, true);
				drawPart(batch, 40f, 30f, 4, false);
				break;
			case 9:
				batch.draw(partRegions[0], parts[0].x, parts[0].y);
				break;
			case 11:
				batch.draw(partRegions[0], parts[0].x, parts[0].y);
				// The two side cannons turn 330 and 30 degrees about a point 60 in from their
				// anchor plus the actor's origin, while parts[0] is drawn unturned.
				batch.draw(partRegions[0], parts[1].x, parts[1].y, 60f + getOriginX(), 60f + getOriginY(),
						partRegions[0].getRegionWidth(), partRegions[0].getRegionHeight(), 1f, 1f, 330f);
				batch.draw(partRegions[0], parts[2].x, parts[2].y, 60f + getOriginX(), 60f + getOriginY(),
						partRegions[0].getRegionWidth(), partRegions[0].getRegionHeight(), 1f, 1f, 30f);
				break;
			}
		}
		super.draw(batch, parentAlpha);
	}
}
