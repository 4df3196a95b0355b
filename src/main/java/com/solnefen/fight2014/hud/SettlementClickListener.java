/*
 * Handles taps on the settlement panel's three buy buttons and its continue button, told apart by
 * actor name. A purchase checks the balance against column 1 of the item's
 * GameConfig.attackUpgradeTable row, deducts it and adds column 0 units to the stored item. It
 * then refreshes the HUD and flashes the panel's buySuccess image. A short balance switches to the
 * recharge screen. Continue either starts the next level in place or switches screen.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates;

final class SettlementClickListener extends ClickListener {
	final SettlementPanel panel;
	SettlementClickListener(SettlementPanel panel) {
		this.panel = panel;
	}
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Overriding without super skips ClickListener's own press tracking. Returning true still
		// routes touchUp here.
		return true;
	}// touchDown结束

	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// Names "1"–"4" are assigned in the SettlementPanel constructor.
		final int index = Integer.valueOf(event.getListenerActor().getName());
		MainActivity context = ((MainActivity) Gdx.app);
		Prefs.open(context);
		// The balance is read once before the switch; each buy case closes Prefs on both branches.
		int ownCoin = Prefs.getCoins();
		switch (index) {
		case 1://护盾
			// This check is not strict, so an exact balance can buy. For example, a price of 200
			// with 200 coins leaves 0.
			if (GameConfig.attackUpgradeTable[2][1] <= ownCoin) {
				// ①更新本地金币
				Prefs.setCoins(ownCoin - GameConfig.attackUpgradeTable[2][1]);

				// ②更新本地护盾数量
				int[] shieldCount = Prefs.getItem(GameConfig.itemNames[2]);
				// For example, a row of {3, 200} with 500 coins leaves 300 coins and adds 3
				// shields.
				shieldCount[0] += GameConfig.attackUpgradeTable[2][0];
				// Element 1 of the stored pair is written back unchanged.
				Prefs.setItem(GameConfig.itemNames[2], shieldCount[0],
						shieldCount[1]);
				Prefs.close();

				panel.game.refreshHud();
				// ③渐显渐隐地显示购买成功
				panel.buySuccess.setVisible(true);
				// Clearing actions restarts the flash when the button is tapped again during a
				// fade.
				panel.buySuccess.clearActions();
				// fadeIn moves alpha from its current value to 1. On a first purchase alpha is
				// already 1, so the image simply shows for 0.5 s before fading.
				AlphaAction fadeInAction = Actions.fadeIn(0.5F);
				
				SettlementFadeAction fadeOutAction = new SettlementFadeAction(panel);
				fadeOutAction.setAlpha(0f);
				fadeOutAction.setDuration(0.5F);
				// A null interpolation leaves the fade linear.
				fadeOutAction.setInterpolation(null);
				SequenceAction action = new SequenceAction(fadeInAction, fadeOutAction);
				panel.buySuccess.addAction(action);
			} else {
				Prefs.close();
				context.switchScreen(ScreenType.RECHARGE);
			}

			break;

		case 2 : //核弹
			// The bomb uses table row 4 and itemNames[4].
			if (GameConfig.attackUpgradeTable[4][1] <= ownCoin) {
				// ①更新本地金币
				Prefs.setCoins(ownCoin - GameConfig.attackUpgradeTable[4][1]);

				// ②更新本地核弹数量
				int[] bombCount = Prefs.getItem(GameConfig.itemNames[4]);
				bombCount[0] += GameConfig.attackUpgradeTable[4][0];
				Prefs.setItem(GameConfig.itemNames[4], bombCount[0],
						bombCount[1]);
				Prefs.close();

				panel.game.refreshHud();
				// ③渐显渐隐地显示购买成功
				panel.buySuccess.setVisible(true);
				panel.buySuccess.clearActions();
				AlphaAction fadeInAction = Actions.fadeIn(0.5F);
				SettlementFadeAction fadeOutAction = new SettlementFadeAction(panel);
				fadeOutAction.setAlpha(0f);
				fadeOutAction.setDuration(0.5F);
				fadeOutAction.setInterpolation(null);
				SequenceAction action = new SequenceAction(fadeInAction, fadeOutAction);
				panel.buySuccess.addAction(action);
			} else {
				Prefs.close();
				context.switchScreen(ScreenType.RECHARGE);
			}

			break;
		case 3 : //血包
			// The blood pack uses table row 0 and itemNames[0].
			if (GameConfig.attackUpgradeTable[0][1] <= ownCoin) {
				// ①更新本地金币
				Prefs.setCoins(ownCoin - GameConfig.attackUpgradeTable[0][1]);

				// ②更新本地血包数量
				int[] bloodCount = Prefs.getItem(GameConfig.itemNames[0]);
				bloodCount[0] += GameConfig.attackUpgradeTable[0][0];
				Prefs.setItem(GameConfig.itemNames[0], bloodCount[0],
						bloodCount[1]);
				Prefs.close();

				panel.game.refreshHud();
				// ③渐显渐隐地显示购买成功
				panel.buySuccess.setVisible(true);
				panel.buySuccess.clearActions();
				AlphaAction fadeInAction = Actions.fadeIn(0.5F);
				SettlementFadeAction fadeOutAction = new SettlementFadeAction(panel);
				fadeOutAction.setAlpha(0f);
				fadeOutAction.setDuration(0.5F);
				fadeOutAction.setInterpolation(null);
				SequenceAction action = new SequenceAction(fadeInAction, fadeOutAction);
				panel.buySuccess.addAction(action);
			} else {
				Prefs.close();
				context.switchScreen(ScreenType.RECHARGE);
			}

			break;
		case 4 : //进入下一大关卡
			Prefs.close();
			// Continuing in place needs a win, a non-endless game and a level below 51. Every
			// other case switches screen with null.
			if (panel.won && !GameScreen.isEndless && panel.game.progress.getLevel() < 51) {
				panel.game.state = GameStates.GameState.START;
				panel.game.startNewGame();
				// Removing the panel after the new game starts takes the overlay off the stage.
				panel.remove();
			} else {
				context.switchScreen(null);
			}
			break;
		}// end:switch(actor.getName())
	}// touchUp结束
}
