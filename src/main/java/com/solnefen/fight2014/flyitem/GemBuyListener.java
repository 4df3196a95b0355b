package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.Prefs;

final class GemBuyListener extends ClickListener {
	final GemView owner;

	GemBuyListener(GemView owner) {
		this.owner = owner;
	}

	/**
	 * The balance must exceed the price, as in FlyItemBuyListener: then the gems are charged and
	 * the row saves and shows what was bought. Otherwise the "not enough" overlay shows.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Prefs.open(owner.context);
		int coins = Prefs.getCoins();
		if (coins > owner.price) {
			Prefs.setCoins(coins - owner.price);
			owner.bought();
		} else {
			owner.listener.onHide();
		}
		Prefs.close();
	}
}
