/*
 * Turns a tap on a purchase row's buy button into a payment request. It looks up the row's money
 * in LevelConfig.priceAmounts and passes the matching index to PayManager.
 */
package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.pay.LevelConfig;
import com.solnefen.fight2014.pay.PayManager;
import com.solnefen.fight2014.util.Logger;

final class PurchaseClickListener extends ClickListener {
    final PurchaseView owner;

    PurchaseClickListener(PurchaseView view) {
        owner = view;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // find the order whose price matches the shown amount
        for (int i = 0; i < LevelConfig.priceAmounts.length; i++) {
            if (owner.money == LevelConfig.priceAmounts[i]) {
                // Only the first matching index is paid, because of the break. If no amount
                // matches, no payment starts.
                PayManager.getInstance().pay(i);
                Logger.debug(PurchaseView.CLASS_NAME, "order:" + i + ",money:" + owner.money);
                break;
            }
        }
        super.clicked(event, x, y);
    }
}
