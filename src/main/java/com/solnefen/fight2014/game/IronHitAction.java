/*
 * A move action that plays the "ironhit" sound as it begins and, when the move ends, notifies its
 * MainScreen owner and starts the owner's ironHitEffect.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.solnefen.fight2014.util.SoundPlayer;

/**
 * 鐵板动作
 * 
 */
final class IronHitAction extends MoveToAction {
	/**
	 * 游戏主界面实例
	 */
	final MainScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen 游戏主界面实例
	 */
	IronHitAction(MainScreen screen) {
		this.owner = screen;
	}

	@Override
	protected final void begin() {
		SoundPlayer.play("ironhit");
		super.begin();
	}

	@Override
	protected final void end() {
		owner.onIronHitEnd();
		owner.ironHitEffect.start();
	}
}
