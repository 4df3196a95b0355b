/*
 * Draws one selectable shop row with a plane icon, a gem icon and three number labels, all read
 * from ScreenMetrics tables at this row's index. Indices come in pairs per plane type.
 * updateSelection marks the row selected only when it is given this row's own index, and draw
 * switches to the selected background in that case.
 */
package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.hud.TextLabel;

public final class ShopItemView extends Group {
	int index;
	private TextureRegion selectedBgRegion;
	private TextureRegion bgRegion;
	private TextureRegion typeRegion;

	private TextureRegion gemRegion;
	TextLabel countLabel;
	TextLabel valueLabel;
	TextLabel bonusLabel;

	/**
	 * Calling this on every row with the chosen index leaves exactly one row highlighted, because
	 * each row compares against its own index.
	 */
	public final void updateSelection(int index) {
		selected = (index == this.index);
	}

	public ShopItemView(AssetStore atlas, int index) {
		this.index = index;
		bgRegion = atlas.getRegion("heti_item_bg");
		selectedBgRegion = atlas.getRegion("heti_item_bg_selected");
			// Two indices share each icon: index 3 gives 3/2 = 1, which is the light-wave plane.
			switch (index / 2) {
			case 0:
				typeRegion = atlas.getRegion("fly_normal");
				break;
			case 1:
				typeRegion = atlas.getRegion("fly_light_wave");
				break;
			case 2:
				typeRegion = atlas.getRegion("fly_small_bmob");
				break;
			case 3:
				typeRegion = atlas.getRegion("fly_bmob");
				break;
			case 4:
				typeRegion = atlas.getRegion("fly_z");
				break;
			}
		gemRegion = atlas.getRegion("gem");
		valueLabel = new TextLabel();
		valueLabel.setColor(new Color(0f, 230f / 255f, 246f / 255f, 1));
		// All three labels read the same index from their separate ScreenMetrics arrays, so the
		// arrays must line up entry by entry.
		valueLabel.setText(ScreenMetrics.attackValuesA[index] + "");
		valueLabel.setPosition(135, 69);
		valueLabel.setScale(3f / 4f);

		bonusLabel = new TextLabel();
		bonusLabel.setColor(new Color(105f / 255f, 216f / 255f, 44f / 255f, 1));
		bonusLabel.setText(ScreenMetrics.goldCostsH[index] + "");
		bonusLabel.setPosition(210, 37);
		bonusLabel.setScale(17f / 25f);

		countLabel = new TextLabel();
		countLabel.setColor(new Color(1, 1, 1, 1));
		countLabel.setText("x "+ScreenMetrics.scoreTableA[index]);
		countLabel.setPosition(306, 52);
		countLabel.setScale(17f / 25f);
		addActor(valueLabel);
		addActor(bonusLabel);
		addActor(countLabel);

	}

	boolean selected = false;

	@Override
	public final float getHeight() {
		return bgRegion.getRegionHeight();
	}

	@Override
	public final float getWidth() {
		return bgRegion.getRegionWidth();
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (selected) {
			batch.draw(selectedBgRegion, getX(), getY());
		} else {
			batch.draw(bgRegion, getX(), getY());

		}
		// plane icon drawn at 40% size, centred vertically in the 84px row
		float res_height = typeRegion.getRegionHeight() * 0.4f;
		// The region is drawn at full size and scaled by 2/5, which is why the centring uses 0.4
		// of its height. For example, a 100 px icon is scaled to 40 px, which gives an offset of
		// (84-40)/2+3 = 25.
		batch.draw(typeRegion, getX()+7, getY() + (84-res_height)/2+3, getOriginX(), getOriginY(), typeRegion.getRegionWidth(), typeRegion.getRegionHeight(), 2/5f, 2/5f, getRotation());
		batch.draw(gemRegion, getX() + 280, getY() + 30);
		// The labels are drawn last, so they appear above the background and icons.
		super.draw(batch, parentAlpha);
	}
}
