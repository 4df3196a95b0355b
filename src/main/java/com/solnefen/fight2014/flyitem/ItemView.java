package com.solnefen.fight2014.flyitem;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;

/**
 * Row of the upgrade tab for one ItemType: name and level, what the next level gives, and the
 * upgrade button with its gem price. setItemType reads the stored level, so Prefs must be open.
 */
public final class ItemView extends Group {
	Context context; PanelCallback listener; ItemType itemType; int level; int price;

	private TextureRegion backgroundRegion;
	private TextureRegion gemRegion;
	private Image upgradeImage;
	private TextLabel nameLabel;
	private TextLabel effectLabel;
	private TextLabel priceLabel;

	public ItemView(AssetStore atlas, Context context, PanelCallback listener) {
		this.context = context;
		this.listener = listener;
		backgroundRegion = atlas.getRegion("fly_bg");
		gemRegion = atlas.getRegion("gem");
		setTransform(false);

		upgradeImage = new Image(atlas.getRegion("upgrade_buy"));
		upgradeImage.setPosition(282, 21);
		addActor(upgradeImage);
		// Enough gems: charge them, raise the level, refresh the row and the balance, then show
		// the upgrade-success image. Too few: the "not enough" overlay.
		upgradeImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Prefs.open(ItemView.this.context);
				int coins = Prefs.getCoins();
				if (coins >= price) {
					Prefs.setCoins(coins - price);
					String name = GameConfig.itemNames[itemType.item];
					Prefs.setItem(name, Prefs.getItem(name)[0], level + 1);
					setItemType(itemType);
					ItemView.this.listener.onShow();
					ItemView.this.listener.onCancel();
				} else {
					ItemView.this.listener.onHide();
				}
				Prefs.close();
			}
		});

		nameLabel = new TextLabel();
		nameLabel.setPosition(30, 190);
		addActor(nameLabel);
		effectLabel = new TextLabel();
		effectLabel.setScale(2f / 3f);
		effectLabel.setPosition(30, 130);
		addActor(effectLabel);
		priceLabel = new TextLabel();
		priceLabel.setScale(7f / 12f);
		priceLabel.setPosition(324, 72);
		addActor(priceLabel);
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
		upgradeImage.setVisible(canUpgrade);
		priceLabel.setVisible(canUpgrade);
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(backgroundRegion, getX(), getY());
		if (upgradeImage.isVisible()) {
			batch.draw(gemRegion, getX() + 306, getY() + 51);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public final float getHeight() {
		return backgroundRegion.getRegionHeight();
	}

	@Override
	public final float getWidth() {
		return backgroundRegion.getRegionWidth();
	}
}
