package com.solnefen.fight2014.flyitem;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;

/**
 * A shop row sold for gems (ItemView, UpgradeView), whose button GemBuyListener charges. It draws
 * its background, which gives its size, under its children.
 */
abstract class GemView extends Group {
	Context context;
	PanelCallback listener;
	int price;
	final TextLabel nameLabel = new TextLabel();
	final TextLabel priceLabel = new TextLabel();
	private TextureRegion backgroundRegion;

	GemView(Context context, PanelCallback listener, TextureRegion backgroundRegion) {
		this.context = context;
		this.listener = listener;
		this.backgroundRegion = backgroundRegion;
		setTransform(false);
	}

	final void addLabel(TextLabel label, float scale, float x, float y) {
		label.setScale(scale);
		label.setPosition(x, y);
		addActor(label);
	}

	/**
	 * Saves what the gems paid for and shows it; called while Prefs is open.
	 */
	abstract void bought();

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
