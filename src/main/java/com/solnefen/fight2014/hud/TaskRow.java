/*
 * One daily task line holds a kill-count caption, a coin label, and a right-hand slot showing a
 * claim button, a check mark or a progress bar. bind loads the task's target, reward and claimed
 * flag, then calls refresh. refresh compares the daily kill count with the target to choose which
 * of the three shows, and stores the percent reached. While the panel's slide has set animating,
 * draw steps the bar toward that percent each frame.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.data.BattleResult;

/**
 * 任务条
 * 
 */
public final class TaskRow extends Group {

	private TextLabel killLabel;
	private TextLabel rewardLabel;
	private ProgressBarActor progressBar;
	private Image checkMark;
	Image button;

	boolean claimed;
	private boolean ready;
	private float percent;
	private boolean animating;
	private int killTarget;
	int reward;
	int index;

	public TaskRow(TextureRegion button, TextureRegion fill, TextureRegion check, TextureRegion base) {

		this.button = new Image(new TextureRegionDrawable(button));
		addActor(this.button);

		this.checkMark = new Image(check);
		addActor(checkMark);

		this.progressBar = new ProgressBarActor(fill, base);
		addActor(progressBar);

		this.killLabel = new TextLabel();
		killLabel.setScale(0.6666667f);
		addActor(killLabel);

		this.rewardLabel = new TextLabel();
		rewardLabel.setScale(0.555555555f);
		addActor(rewardLabel);

		this.button.addListener(new TaskRowListener(this));
	}

	public void resetBar() {
		progressBar.setProgress(0.0f);
	}

	public void bind(BattleResult result, int index) {
		reward = result.rewardCoins;
		killTarget = result.killCount;
		claimed = result.done;
		percent = 0.0f;
		this.index = index;
		killLabel.setText("击杀" + killTarget + "架飞机");
		// Rows are positioned before bind, so with x 43 the caption lands at x -2 in the row's own
		// coordinates, one cap height plus 3 up.
		killLabel.setPosition(getX() - 45f, killLabel.getHeight() + 3f);
		rewardLabel.setText(reward);
		progressBar.setPosition(269f, -4f);
		this.button.setPosition(269f, 0f);
		this.checkMark.setPosition(298f, 0f);
		rewardLabel.setPosition(221f, 2f + rewardLabel.getHeight() + 1f);
		refresh();
	}

	public void setAnimating(boolean yes) {
		animating = yes;
	}

	public boolean refresh() {
		// A claimed row shows only the check mark and is never ready.
		if (claimed) {
			checkMark.setVisible(true);
			ready = false;
			button.setVisible(false);
			progressBar.setVisible(false);
			return false;
		}

		ready = false;
		// percent can pass 100: 30 kills against a target of 20 gives 150, and the bar then fills
		// until it passes that value.
		percent = Assets.dailyKillCount * 100.0f / killTarget;
		Logger.info("TAG", "percent===" + percent);
		button.setVisible(false);
		checkMark.setVisible(false);
		progressBar.setVisible(false);
		// The bar is emptied before the branch, so a row shown again fills up from zero.
		progressBar.setProgress(0.0f);
		if (killTarget <= Assets.dailyKillCount) {
			if (!claimed) {
				ready = true;
				button.setVisible(true);
			} else {
				checkMark.setVisible(true);
			}
		} else {
			progressBar.setVisible(true);
		}
		return ready;
	}

	public boolean isReady() {
		return ready;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (animating) {
			float progress = progressBar.getProgress();
			// Each frame adds 0.6 until the bar passes percent, so it ends up to 0.6 over: with
			// percent 50 it stops at 50.4.
			if (progress > percent) {
				return;
			} else {
				progressBar.setProgress(progress + 0.6f);
				return;
			}
		} else {
			return;
		}
	}
}
