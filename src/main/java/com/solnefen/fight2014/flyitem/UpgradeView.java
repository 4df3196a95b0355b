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
 * Weapon-tab cell that sells one bundle of an item. The "level" UpgradePanel passes (0, 2 or 4)
 * is the column of the item's GameConfig.attackUpgradeTable row: count at level, gem price at
 * level + 1.
 */
public final class UpgradeView extends Group {
	Context context; PanelCallback listener; UpgradeType type; int count; int price;

	private TextureRegion backgroundRegion;
	private TextLabel nameLabel;
	private TextLabel priceLabel;

	public UpgradeView(AssetStore atlas, PanelCallback listener, Context context) {
		this.context = context;
		this.listener = listener;
		backgroundRegion = atlas.getRegion("item_bg");
		setTransform(false);

		Image buyImage = new Image(atlas.getRegion("buy_bt"));
		buyImage.setPosition(10, 10);
		addActor(buyImage);
		// Enough gems: charge them, add the bundle, refresh the balance and counts, then show the
		// buy-success image. Too few: the "not enough" overlay.
		buyImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Prefs.open(UpgradeView.this.context);
				int coins = Prefs.getCoins();
				if (coins >= price) {
					Prefs.setCoins(coins - price);
					Prefs.setItemCount(GameConfig.itemNames[type.item],
							Prefs.getItem(GameConfig.itemNames[type.item])[0] + count);
					UpgradeView.this.listener.onShow();
					UpgradeView.this.listener.onConfirm();
				} else {
					UpgradeView.this.listener.onHide();
				}
				Prefs.close();
			}
		});

		nameLabel = new TextLabel();
		nameLabel.setScale(22f / 36f);
		nameLabel.setPosition(15, 110);
		addActor(nameLabel);
		priceLabel = new TextLabel();
		priceLabel.setScale(22f / 45f);
		priceLabel.setPosition(50, 35);
		addActor(priceLabel);
	}

	public final void setUpgrade(UpgradeType type, int level) {
		this.type = type;
		count = GameConfig.attackUpgradeTable[type.item][level];
		price = GameConfig.attackUpgradeTable[type.item][level + 1];
		nameLabel.setText(GameConfig.itemNames[type.item] + "x" + count);
		priceLabel.setText("x" + price);
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(backgroundRegion, getX(), getY());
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
