/*
 * Reacts to payment results. A success credits coins for the bought package, doubled on the first
 * recharge, and adds the package price to the stored money total, while a failure is only logged.
 */
package com.solnefen.fight2014;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.solnefen.fight2014.pay.LevelConfig;
import com.solnefen.fight2014.pay.PayCallback;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.util.Logger;

final class PayListener implements PayCallback {

	@Override
	public final void onPaySuccess(int coinAmountIndex) {
		int coins = 0;

		// An out-of-range index credits 0 coins. While first_recharge is set, the amount is
		// doubled once and the flag cleared, so a 100-coin package grants 200 only the first time.
		if (coinAmountIndex >= 0 && coinAmountIndex < LevelConfig.coinAmounts.length) {
			coins = LevelConfig.coinAmounts[coinAmountIndex];

			if (Prefs.getInstance().getFlag("first_recharge")) {
				coins *= 2;
				Prefs.getInstance().resetFlag("first_recharge");
			}
		}

		com.solnefen.fight2014.data.Prefs.open((Context) Gdx.app);
		com.solnefen.fight2014.data.Prefs.setCoins(com.solnefen.fight2014.data.Prefs.getCoins() + coins);
		if(activity.rechargeScreen!=null)activity.rechargeScreen.onShow();
		com.solnefen.fight2014.data.Prefs.close();

		com.solnefen.fight2014.config.Prefs.getInstance().setInt("money",
				com.solnefen.fight2014.config.Prefs.getInstance().getInt("money", 0) + LevelConfig.priceAmounts[coinAmountIndex]);
		Logger.debug("OnSolneFenListener", "onSolneFenSuccess>>>coin:" + coins);
	}

	@Override
	public final void onPayFail(String errorDetail) {
		Logger.debug("OnSolneFenListener", "onSolneFenFail:" + errorDetail);
	}

	PayListener(MainActivity caller) {
		activity = caller;
	}
	
	final MainActivity activity;
}
