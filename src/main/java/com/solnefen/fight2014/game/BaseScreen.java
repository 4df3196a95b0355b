/*
 * Base for the game's screens: holds the MainActivity that subclasses use to switch screens and
 * open Prefs, plus a one-way flag that initialize() sets and isInitialized() reports.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Screen;
import com.solnefen.fight2014.MainActivity;

/**
 * 使用BaseScreen作为基类
 * 
 */
public abstract class BaseScreen implements Screen {
	/**
	 * 用于屏幕初始化标识
	 */
	private boolean initialized = false;
	/**
	 * 对MainActivity的引用
	 */
	MainActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity 主Activity
	 */
	public BaseScreen(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 屏幕初始化方法
	 */
	public void initialize() {
		// The flag only goes from false to true, so a subclass that calls this last is reported as
		// initialized only after its own setup.
		if (!this.initialized) {
			this.initialized = true;
		}
	}

	/**
	 * 是否已初始化标识方法
	 * 
	 * @return 是否已初始化
	 */
	public final boolean isInitialized() {
		return this.initialized;
	}
}
