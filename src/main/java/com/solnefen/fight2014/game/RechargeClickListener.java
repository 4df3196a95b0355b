/*
 * Click handler for RechargeScreen: reads the clicked actor's name as a number, and for "1" asks
 * the activity to switch with a null target.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * RechargeScreen按钮触发类
 * 
 */
final class RechargeClickListener extends ClickListener {
	/**
	 * RechargeScreen实例
	 */
	final RechargeScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen RechargeScreen实例
	 */
	RechargeClickListener(RechargeScreen screen) {
		super();
		this.owner = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// A missing or non-numeric name makes Integer.valueOf throw; any other number does
		// nothing.
		int clickButtonIndex = Integer.valueOf(event.getListenerActor()
				.getName());
		switch (clickButtonIndex) {
		case 1:
			owner.activity.switchScreen(null);
			break;
		}
	}
}
