/*
 * Handles taps on the revive screen's two buttons, told apart by actor name: "1" is a paid revive
 * and "2" uses a stored life. Both paths save the life count to Prefs, refresh the HUD, restart
 * play, refresh the buttons, clear ComboTracker.roundActive and hide the screen. They share
 * ReviveScreen's lifeNum and game. Prefs is opened before the switch and closed after it on every
 * path.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.battle.ComboTracker;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.data.GameStates;

final class ReviveClickListener extends InputListener {
	final ReviveScreen screen;
	ReviveClickListener(ReviveScreen screen) {
		this.screen = screen;
	}
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning true claims the touch, so scene2d sends the matching touchUp to this listener.
		return true;
	}// touchDown结束

	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// The names "1" and "2" are set in the ReviveScreen constructor. Any other number matches
		// no case, and only the open and close of Prefs run. A non-numeric name throws
		// NumberFormatException.
		final int type = Integer.valueOf(event.getListenerActor().getName());
		MainActivity context = ((MainActivity) Gdx.app);
		Prefs.open(context);
		switch (type) {
		case 1:
			int coins = Prefs.getCoins();
			// The check is strictly greater-than, so a balance equal to the price is sent to
			// recharge. For example, a price of 100 with 100 coins fails.
			if (coins > GameConfig.attackUpgradeTable[1][1]) {
				//金币足够时
				int newValue = coins-GameConfig.attackUpgradeTable[1][1];
				// 保存金币
				screen.lifeNum++;
				Prefs.setCoins(newValue);
				// 保存生命
				Prefs.setItemCount(GameConfig.itemNames[1],screen.lifeNum);
				//扣除生命
				screen.lifeNum--;
				// The bought life is used at once. For lifeNum 0, it is incremented to 1 and
				// saved, then decremented to 0 and saved, so the stored count ends where it
				// started.
				Logger.log("TAG", "===lifeNum="+screen.lifeNum);
				Prefs.setItemCount(GameConfig.itemNames[1],screen.lifeNum);
				screen.game.refreshHud();
				screen.game.restartWithState(GameStates.GameState.PLAY);
				screen.updateButtons();
				ComboTracker.roundActive = false;
				screen.setVisible(false);
				screen.game.refreshHud();
			} else {
				// Only the screen switches here; the revive screen stays visible and its countdown
				// keeps running.
				context.switchScreen(ScreenType.RECHARGE);
			}//coins > GameConfig.attackUpgradeTable[1][1]结束
			break;

		case 2:
			// Button "2" is only visible when lifeNum > 0 (see updateButtons), so this consumes
			// one stored life.
			screen.lifeNum--;
			Logger.log("TAG", "===lifeNum="+screen.lifeNum);
			Prefs.setItemCount(GameConfig.itemNames[1],screen.lifeNum);
			screen.game.refreshHud();//刷新显示 
			screen.game.restartWithState(GameStates.GameState.PLAY);
			screen.updateButtons();
			ComboTracker.roundActive = false;
			// Hiding skips ReviveScreen.setVisible's reload and animation, which run only for
			// true.
			screen.setVisible(false);
			break;
		}//end:switch(actor.getName())
		Prefs.close();
	}// touchUp结束
}
