/*
 * Handles a press on the kill reward claim button. On release it marks the panel rewarded, adds
 * the panel's coins to the stored coin total and records the claim under stageIndex + 1. It then
 * refreshes the panel and swaps the button for the claimed image.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.data.Prefs;

final class KillRewardListener extends InputListener {
	final KillRewardPanel panel;

	KillRewardListener(KillRewardPanel killRewardPanel) {
		panel = killRewardPanel;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true makes scene2d deliver the matching touchUp to this listener.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		panel.rewarded = true;
		// Prefs is opened before the read and writes and closed after them.
		Prefs.open((MainActivity) Gdx.app);
		Prefs.setCoins(Prefs.getCoins() + panel.rewardCoins);
		Prefs.setRewardClaimed(panel.rewarded, panel.stageIndex + 1);
		Prefs.close();
		panel.refresh();
		panel.claimButton.setVisible(false);
		panel.claimedImage.setVisible(true);
	}

}
