/*
 * A fixed 480x800 stage for MainScreen that sets the owner's isTouch flag on every hit test before
 * doing the normal actor lookup.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 游戏画面渲染层
 * 
 */
final class ScreenStage extends Stage {
	/**
	 * 游戏主界面实例
	 */
	final MainScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen 游戏主界面实例
	 */
	ScreenStage(MainScreen screen) {
		super(480, 800, false);
		this.owner = screen;
	}

	@Override
	public final Actor hit(float x, float y, boolean touchable) {
		owner.isTouch = true;
		return super.hit(x, y, touchable);
	}
}
