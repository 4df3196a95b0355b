package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.data.Prefs;

final class FlyItemBuyListener extends ClickListener {
	
	final FlyItemView owner;
	
	FlyItemBuyListener(FlyItemView owner) {
		this.owner = owner;
	}


	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Logger.debug("TAG","flyItem =======点击事件执行完毕");
			// Reloads stored data before reading gems so the check uses the saved balance; both
			// branches end with close().
			Prefs.open(owner.context);
			int coins = Prefs.getCoins();
			// On success it deducts gems, records ownership under the type's plane name and
			// refreshes the row, then calls onShow and onConfirm.
			if(coins > owner.price){
				Prefs.setCoins(coins - owner.price);
				Prefs.setPlaneOwned(owner.flyType.getPlaneName());
				owner.owned = true;
				owner.updateButtons();
				owner.buyListener.onShow();
				owner.buyListener.onConfirm();
				
			}else{
				owner.buyListener.onHide();
			}
			Prefs.close();
	}
	
	
}
