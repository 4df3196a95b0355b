package com.solnefen.fight2014.callbacks;

/**
 * 加载回调接口
 * 
 */
public interface LoadCallback {
	/**
	 * 加载开始回调
	 */
	void onStart();

	/**
	 * 加载结束回调
	 */
	void onFinish();

	/**
	 * 加载暂停回调
	 */
	void onPause();
}
