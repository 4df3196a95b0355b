/*
 * Routes ShopScreen button clicks by the actor's name, which ShopScreen.initialize sets: "1"
 * switches with a null target, "2" to HETI and "3" to RECHARGE.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.ScreenType;

/**
 * 商城按钮触发类
 * 
 * 
 */
final class ShopClickListener extends ClickListener {
	/**
	 * 商城界面实例
	 */
	final ShopScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen 商城界面实例
	 */
	ShopClickListener(ShopScreen screen) {
		super();
		this.owner = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// A missing or non-numeric name makes Integer.valueOf throw; other numbers are ignored.
		int clickButtonIndex = Integer.valueOf(event.getListenerActor()
				.getName());
		switch (clickButtonIndex) {
		case 1:
			owner.activity.switchScreen(null);
			break;
		case 2:
			owner.activity.switchScreen(ScreenType.HETI);
			break;
		case 3:
			owner.activity.switchScreen(ScreenType.RECHARGE);
			break;
		}
	}
}
