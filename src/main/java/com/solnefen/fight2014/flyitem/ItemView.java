package com.solnefen.fight2014.flyitem;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;

/**
 * Row of the upgrade tab for one ItemType: name and level, what the next level gives, and the
 * upgrade button with its gem price. setItemType reads the stored level, so Prefs must be open.
 */
public final class ItemView extends GemView {
	private ItemType itemType;
	private int level;
	private Image gemImage;
	private Image upgradeImage;
	private TextLabel effectLabel = new TextLabel();

	public ItemView(AssetStore atlas, Context context, PanelCallback listener) {
		super(context, listener, atlas.getRegion("fly_bg"));
		gemImage = new Image(atlas.getRegion("gem"));
		gemImage.setPosition(306, 51);
		addActor(gemImage);
		upgradeImage = new Image(atlas.getRegion("upgrade_buy"));
		upgradeImage.setPosition(282, 21);
		addActor(upgradeImage);
		upgradeImage.addListener(new GemBuyListener(this));
		addLabel(nameLabel, 1f, 30, 190);
		addLabel(effectLabel, 2f / 3f, 30, 130);
		addLabel(priceLabel, 7f / 12f, 324, 72);
	}

	public final ItemType getItemType() {
		return itemType;
	}

	public final void setItemType(ItemType itemType) {
		this.itemType = itemType;
		level = Prefs.getItem(GameConfig.itemNames[itemType.item])[1];
		nameLabel.setText(GameConfig.skillLabelTable[itemType.item][0] + " Lv" + level);
		effectLabel.setText(itemType.labels[level]);
		// At the highest level there is no price and no button.
		boolean canUpgrade = level < itemType.costs.length;
		if (canUpgrade) {
			price = itemType.costs[level];
			priceLabel.setText("x" + price);
		}
		gemImage.setVisible(canUpgrade);
		upgradeImage.setVisible(canUpgrade);
		priceLabel.setVisible(canUpgrade);
	}

	/**
	 * Raises the level, refreshes the row and the balance, then shows the upgrade-success image.
	 */
	@Override
	final void bought() {
		String name = GameConfig.itemNames[itemType.item];
		Prefs.setItem(name, Prefs.getItem(name)[0], level + 1);
		setItemType(itemType);
		listener.onShow();
		listener.onCancel();
	}
}
