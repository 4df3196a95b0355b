package com.solnefen.fight2014.settings;

import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;

/**
 * The start button of the main menu. A tap runs onClick at once and activate 0.3 s later, once
 * the click animation has played.
 */
public abstract class BaseButton extends ImageButton {
	final MainActivity activity;

	public BaseButton(MainActivity activity) {
		super(menuAtlas().getRegion("menu_btn_start_normal"), menuAtlas().getRegion("menu_btn_start_pressed"));
		this.activity = activity;
		setPosition((480F - getWidth()) / 2F, 410F);
		addListener(new BaseButtonClickListener(this));
	}

	private static AssetStore menuAtlas() {
		return Assets.getMenuAtlas();
	}

	/**
	 * Starts the game: opens the level map.
	 */
	public void activate() {
		activity.switchScreen(ScreenType.LEVEL);
	}

	public abstract void onClick();
}
