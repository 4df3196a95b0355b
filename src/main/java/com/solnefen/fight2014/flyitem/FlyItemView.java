/*
 * Draws one plane row in the plane-select shop and switches its buttons between buy, use and
 * in-use. The constructor loads the fixed art, builds the button images and price label, and reads
 * the price from GameConfig.planePrices. setFlyType then loads the plane-specific art and reads
 * owned and selected state from Prefs, so it must run before the first draw, which uses those
 * regions. The buy and use listeners change owned and equipped on this row and call the stored
 * callbacks. onEquipped lets a caller keep every row in step after a selection.
 */
package com.solnefen.fight2014.flyitem;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;
import com.solnefen.fight2014.ui.planeselect.PlaneSelectListener;
import com.solnefen.fight2014.ui.planeselect.PlaneType;

public final class FlyItemView extends Group {
	/**
	 * Kept because setFlyType loads the plane and parts regions after construction.
	 */
	private AssetStore atlas;

	/**
	 * price is parsed from GameConfig.planePrices for this row's index; owned and equipped decide
	 * which buttons updateButtons shows.
	 */
	Context context;PanelCallback buyListener;PlaneSelectListener useListener;PlaneType flyType;int price = 0;boolean owned = false; boolean equipped = false;

	private TextureRegion backgroundRegion;
	private TextureRegion partsDecorateRegion;
	private TextureRegion partsRegion;
	private TextureRegion flyRegion;
	private TextureRegion decorateRegion;
	private TextureRegion gemRegion;
	private TextureRegion buyRegion;
	private Image usedImage;
	private Image buyImage;
	private Image haveImage;
	private TextLabel countLabel;
	private Image useImage;

	public FlyItemView(AssetStore atlas, int index, Context context, PanelCallback buyListener, PlaneSelectListener useListener) {
		this.context = context;
		this.buyListener = buyListener;
		this.useListener = useListener;
		this.atlas = atlas;
		backgroundRegion = atlas.getRegion("fly_bg");
		partsDecorateRegion = atlas.getRegion("parts_decorate");
		decorateRegion = atlas.getRegion("fly_decorate");
		buyRegion = atlas.getRegion("upgrade_buy");
		gemRegion = atlas.getRegion("gem");

		// The used and have images share one spot, and buy and use share another, so updateButtons
		// shows at most one image at each spot.
		AnimFrame used = atlas.getRegion("used");
		this.usedImage = new Image(used);
		usedImage.setPosition(300, 113);
		usedImage.setVisible(false);
		addActor(usedImage);
		// With transform off, the children are drawn offset by this group's position, and any
		// rotation or scale of the group is ignored.
		setTransform(false);

		this.buyImage = new Image(buyRegion);
		buyImage.setPosition(282, 21);
		buyImage.setVisible(false);
		addActor(buyImage);
		
		AnimFrame use = atlas.getRegion("use");
		this.useImage = new Image(use);
		useImage.setPosition(282, 21);
		useImage.setVisible(false);
		addActor(useImage);

		// Each listener holds this row so it can change owned and equipped and reach the two
		// callbacks.
		buyImage.addListener(new FlyItemBuyListener(this));
		useImage.addListener(new FlyItemUseListener(this));

		haveImage = new Image(atlas.getRegion("have"));
		haveImage.setPosition(300, 113);
		addActor(haveImage);
		haveImage.setVisible(false);

		countLabel = new TextLabel();
		countLabel.setColor(new Color(1, 1, 1, 1));
		// The label shows the raw config string after an "x", so the displayed price and the
		// parsed price come from the same entry.
		countLabel.setText("x" + GameConfig.planePrices[index]);
		countLabel.setPosition(324, 72);
		countLabel.setVisible(false);
		countLabel.setScale(7f / 12f);
		addActor(countLabel);
		// Throws NumberFormatException if the label text is not a plain integer, so planePrices
		// entries must be digits only.
		price = Integer.valueOf(GameConfig.planePrices[index]);
		// Stays false until setFlyType compares this row's plane with the stored selection.
		equipped = false;
	}

	/**
	 * Hides all five, then shows one set by priority: equipped, then owned, then not owned. For
	 * example, a plane that is owned and equipped shows only the used image.
	 */
	final void updateButtons() {
		buyImage.setVisible(false); countLabel.setVisible(false); useImage.setVisible(false); usedImage.setVisible(false); haveImage.setVisible(false);

		if (equipped) {
			usedImage.setVisible(true);
		} else if (owned) {
			useImage.setVisible(true);
			haveImage.setVisible(true);
		} else {
			buyImage.setVisible(true);
			countLabel.setVisible(true);
		}
	}

	public final PlaneType getFlyType() {
		return flyType;
	}

	public final void setFlyType(PlaneType flyType) {
		this.flyType = flyType;
		
		// There is no default branch, so any other enum value keeps whatever regions were loaded
		// before.
		switch (flyType) {
		case FlyNormal:
			flyRegion = atlas.getRegion("fly_normal");
			partsRegion = atlas.getRegion("fly_normal_parts");
			break;
		case FlyLight:
			flyRegion = atlas.getRegion("fly_light_wave");
			partsRegion = atlas.getRegion("fly_light_wave_part");
			break;
		case FlySmallBmob:
			flyRegion = atlas.getRegion("fly_small_bmob");
			partsRegion = atlas.getRegion("fly_small_bmob_parts");
			break;
		case FLyBmob:
			flyRegion = atlas.getRegion("fly_bmob");
			partsRegion = atlas.getRegion("fly_bmob_parts");
			break;
		case FlyZ:
			flyRegion = atlas.getRegion("fly_z");
			partsRegion = atlas.getRegion("fly_z_parts");
			break;
		}

		boolean planeOwned = Prefs.isPlaneOwned(flyType.getPlaneName());
		String selectedPlane = Prefs.getSelectedPlaneName();
		// Any stored value under the type's plane name counts as owned; the buy listener writes
		// one there.
		if (!planeOwned) {
			this.owned = false;
		} else {
			this.owned = true;
		}
		// The player's current plane is stored as its plane name, so it is compared with this
		// type's name.
		if(selectedPlane.equals(flyType.getPlaneName())){
			equipped = true;
		}else{
			equipped = false;
		}
		updateButtons();
	}

	/**
	 * The chosen plane's row becomes owned and equipped. Other rows lose equipped but keep owned,
	 * so a bought plane falls back to showing use and have.
	 */
	public final void onEquipped(PlaneType plane) {
		if (plane == this.flyType) {
			owned = true;			
			equipped = true;
		} else {
			equipped = false;
		}
		updateButtons();
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// The tint alpha is multiplied by the parent alpha, so fading a parent also fades the
		// regions drawn here.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);


		batch.draw(backgroundRegion, getX(), getY());
		// The y offsets are written as 225 minus a distance from the top of the background.
		batch.draw(partsDecorateRegion, getX() + 11, getY() + 225 - 181);
		batch.draw(partsRegion, getX() + 11, getY() + 225 - 181);
		// Places the plane with its top 20 px below that top edge. For example, a plane 80 px high
		// is drawn at getY()+125.
		batch.draw(flyRegion, getX() + 100, getY() + 225 - 20 - flyRegion.getRegionHeight());
		batch.draw(decorateRegion, getX() + 106, getY() + 225 - 172);
		// The gem icon appears only for unowned planes, matching the buy button and price label.
		if (!owned) {
			batch.draw(gemRegion, getX() + 306, getY() + 225 - 41 - 133);
		}

		// Children are drawn after the regions, so the buttons and label sit on top of the
		// artwork.
		super.draw(batch, parentAlpha);
	}

	/**
	 * The size comes from the background region, so layout uses the art's size whatever setSize
	 * was given.
	 */
	@Override
	public final float getHeight() {
		return backgroundRegion.getRegionHeight();
	}

	@Override
	public final float getWidth() {
		return backgroundRegion.getRegionWidth();
	}
}
