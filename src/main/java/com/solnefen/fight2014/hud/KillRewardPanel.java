/*
 * A reward row for a kill goal. The constructor copies the goal, coin reward and claimed flag from
 * a BattleResult and lays out labels and images at fixed offsets. refresh compares live kill
 * progress with the goal to show the claim button, the claimed image or neither, and writes the
 * progress text. KillRewardListener sets rewarded and calls refresh again after a claim. draw
 * paints the background, avatar and badge under the child actors.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.BattleResult;
import com.solnefen.fight2014.util.Assets;

/**
 * 击杀奖励面板
 * 
 */
public final class KillRewardPanel extends Group {
	private int killCount;
	private boolean isBoss;
	private TextureRegion bgRegion = null;
	private TextureRegion iconRegion;
	private TextureRegion badgeRegion;
	/**
	 * This is the index into GameConfig.enemyNames; the claim is saved under stageIndex + 1.
	 */
	int stageIndex;
	int rewardCoins;
	boolean rewarded;
	private TextLabel stageLabel, killLabel, progressLabel, coinLabel;
	Image claimButton;
	Image claimedImage;

	public KillRewardPanel(BattleResult vo, TextureRegion avatar, TextureRegion background,
			TextureRegion claimBtnRegion, TextureRegion claimedRegion, TextureRegion badgeRegion, int stageIndex) {
		setWidth(background.getRegionWidth());
		setHeight(background.getRegionHeight());
		bgRegion = background;
		iconRegion = avatar;
		this.badgeRegion = badgeRegion;
		this.stageIndex = stageIndex;

		rewardCoins = vo.rewardCoins;
		killCount = vo.killCount;
		isBoss = vo.isBoss;
		rewarded = vo.rewarded;

		stageLabel = new TextLabel();
		stageLabel.setScale(0.8076923f);
		stageLabel.setText(GameConfig.enemyNames[this.stageIndex]);

		killLabel = new TextLabel();
		// The label wording differs for boss goals and plane goals.
		String killTarget = isBoss ? "\u4e2aboss" : "\u67b6\u98de\u673a";
		killLabel.setScale(0.6111111f);
		killLabel.setText("\u6210\u529f\u51fb\u6740" + killCount + killTarget);

		progressLabel = new TextLabel();
		progressLabel.setScale(0.5f);

		coinLabel = new TextLabel();
		coinLabel.setText(rewardCoins);
		coinLabel.setScale(0.5555556f);

		claimButton = new Image(new TextureRegionDrawable(claimBtnRegion));
		claimedImage = new Image(claimedRegion);

		addActor(stageLabel);
		addActor(killLabel);
		addActor(coinLabel);
		addActor(claimButton);
		addActor(claimedImage);
		addActor(progressLabel);

		stageLabel.setPosition(84, 75);
		killLabel.setPosition(84, 48);
		coinLabel.setPosition(346, 30);
		claimButton.setPosition(302, 43);
		progressLabel.setPosition(85, 25);
		claimedImage.setPosition(306, -5);

		// The listener holds this panel and writes rewarded, rewardCoins and the two images back
		// through it.
		claimButton.addListener(new KillRewardListener(this));

		// Sets the initial visibility of the button and claimed image and the progress text.
		refresh();
	}

	/**
	 * There are three outcomes. Once claimed, the claimed image shows and progress reads full.
	 * When unclaimed with the live count at or above the goal, the button shows and progress is
	 * capped; for example, goal 50 with 73 kills shows "50/50". Otherwise both images are hidden;
	 * for example, 20 kills shows "20/50". The method returns true only when the button is shown.
	 */
	public final boolean refresh() {
		boolean showClaimButton = false;
		int killProgress = 0;
		if (rewarded) {
			claimButton.setVisible(false);
			claimedImage.setVisible(true);
			killProgress = killCount;
		} else {
			// Boss panels track Assets.bossKillCount; all others track Assets.killCount.
			killProgress = isBoss ? Assets.bossKillCount : Assets.killCount;
			if (killProgress >= killCount) {
				if (!rewarded) {
					showClaimButton = true;
					claimButton.setVisible(true);
					claimedImage.setVisible(false);
				} else {
					showClaimButton = false;
				}
				killProgress = killCount;
			} else {
				claimButton.setVisible(false);
				claimedImage.setVisible(false);
				showClaimButton = false;
			}
		}
		progressLabel.setText(killProgress + "/" + killCount);
		return showClaimButton;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color c = getColor();
		// Tints the batch with the actor color times parentAlpha, so fades apply to the
		// background, avatar and badge.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(bgRegion, getX(), getY());
		batch.draw(iconRegion, getX() + 8, getY() + 13);
		batch.draw(badgeRegion, getX() + 325, getY() + 8);
		// Children are drawn last, over the three regions.
		super.draw(batch, parentAlpha);
	}
}
