/*
 * A button bound to a MainScreen whose click logs a tag and starts the screen's buttonAnimation;
 * the MainActivity is handed to the BaseButton superclass.
 */
package com.solnefen.fight2014.game;

import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.settings.BaseButton;

/**
 * 菜单动画按钮
 * 
 * 
 */
final class MainButtonAction extends BaseButton {
	/**
	 * 游戏主界面实例
	 */
	final MainScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen 游戏主界面实例
	 * @param engine 主Activity
	 */
	MainButtonAction(MainScreen screen, MainActivity engine) {
		super(engine);
		this.owner = screen;
	}

	/**
	 * 动画按钮触摸方法
	 */
	@Override
	public final void onClick() {
		Logger.log("TAG", "MainScreen--pfMainBtAnimation");
		owner.buttonAnimation.start();
	}
}
