package com.solnefen.fight2014.callbacks;

/**
 * 加载进度回调接口
 * 
 */
public interface ProgressCallback {
	/**
	 * 加载开始回调
	 */
	void onStart();

	/**
	 * 加载进行中回调
	 * 
	 * @param progress 加载进度
	 */
	void onProgress(int progress);

	/**
	 * 加载结束回调
	 */
	void onFinish();

	/**
	 * 加载暂停回调
	 */
	void onPause();
}
