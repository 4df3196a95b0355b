package com.solnefen.fight2014.flyitem;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;

/**
 * Weapon-tab cell that sells one bundle of an item. The "level" UpgradePanel passes (0, 2 or 4)
 * is the column of the item's GameConfig.attackUpgradeTable row: count at level, gem price at
 * level + 1.
 */
public final class UpgradeView extends GemView {
	private UpgradeType type;
	private int count;

	public UpgradeView(AssetStore atlas, PanelCallback listener, Context context) {
		super(context, listener, atlas.getRegion("item_bg"));
		Image buyImage = new Image(atlas.getRegion("buy_bt"));
		buyImage.setPosition(10, 10);
		addActor(buyImage);
		buyImage.addListener(new GemBuyListener(this));
		addLabel(nameLabel, 22f / 36f, 15, 110);
		addLabel(priceLabel, 22f / 45f, 50, 35);
	}

	public final void setUpgrade(UpgradeType type, int level) {
		this.type = type;
		count = GameConfig.attackUpgradeTable[type.item][level];
		price = GameConfig.attackUpgradeTable[type.item][level + 1];
		nameLabel.setText(GameConfig.itemNames[type.item] + "x" + count);
		priceLabel.setText("x" + price);
	}

	/**
	 * Adds the bundle, refreshes the balance and counts, then shows the buy-success image.
	 */
	@Override
	final void bought() {
		Prefs.setItemCount(GameConfig.itemNames[type.item],
				Prefs.getItem(GameConfig.itemNames[type.item])[0] + count);
		listener.onShow();
		listener.onConfirm();
	}
}
