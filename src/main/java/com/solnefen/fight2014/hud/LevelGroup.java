/*
 * One map page. It draws its background, then one LevelItem per level number, each centered at an
 * x,y pair from frames. assignValues walks the items in child order and gives each the completed
 * checkpoint and a star count from a shared list. It returns the advanced index so the next group
 * continues where this one stopped. isMatched then reports whether this group holds the checkpoint
 * level.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.solnefen.fight2014.util.Logger;

import java.util.ArrayList;

/** 对应map图中每一批次 **/
public final class LevelGroup extends Group {
	TextureRegion background;
	private boolean matched = false;

	public LevelGroup(TextureRegion mapRegion, LevelAssets levelAssets, float[] frames, int[] levelNumbers) {
		background = mapRegion;
		setWidth(mapRegion.getRegionWidth());
		setHeight(mapRegion.getRegionHeight());
		for (int i = 0; i < levelNumbers.length; i++) {
			// Item i is centered at frames[2i], frames[2i+1], so frames needs at least twice as
			// many values as levelNumbers.
			LevelItem levelItem = new LevelItem(levelAssets, frames[i * 2], frames[i * 2 + 1]);// levelAssets(关卡图集)
			levelItem.setLevelNumber(levelNumbers[i]);
			addActor(levelItem);
		}

	}

	/**
	 * @param checkpoint
	 *            已完成关卡
	 * @param checkpointlist
	 *            关卡评星列表
	 * @param currentListIndex
	 *            当前关卡列表索引
	 * @param listSize
	 * @return 下个关卡列表索引
	 * */
	public final int assignValues(int checkpoint, ArrayList<Integer> checkpointlist, int currentListIndex, int listSize) {
		matched = false;
		SnapshotArray<Actor> actors = getChildren();
		// begin and end pin a snapshot of the child list while the loop runs.
		actors.begin();
		for (int i = 0; i < actors.size; i++) {
			Actor a = actors.get(i);
			if (!(a instanceof LevelItem)) {
				continue;
			}

			LevelItem item = (LevelItem) a;
			item.setCurrentLevel(checkpoint);// 已完成关卡总共 缓存
			if (item.getLevelNumber() == checkpoint) {// 已完成关卡==本关卡 称本组已经成功匹配
				Logger.debug("TAG", "===levelGroup\u6210\u529f==");
				matched = true;
			}
			// Items whose index is past the list get 0 stars; for example, with listSize 5, index
			// 5 gets 0.
			if (listSize < currentListIndex + 1) {
				item.setStarCount(0);
			} else {
				item.setStarCount(checkpointlist.get(currentListIndex));
			}
			// The index advances for every item, including those given 0 stars, so groups stay in
			// step with the list.
			currentListIndex++;
		}
		actors.end();
		return currentListIndex;
	}

	/**
	 * @return true if the completed level is in this group
	 */
	public final boolean isMatched() {
		return matched;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(background, getX(), getY());
		super.draw(batch, parentAlpha);
	}

}
