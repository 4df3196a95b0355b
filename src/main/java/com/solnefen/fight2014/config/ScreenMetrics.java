/*
 * Keeps the global screen size and scale factors measured against a 480x800 reference, plus fixed
 * ten-entry lookup tables. updateScreenMetrics reads the activity's display, stores its size,
 * derives scaleX and scaleY, and stores a package-name check in packageValid. Until
 * updateScreenMetrics runs, the defaults give a scale of 1.
 */
package com.solnefen.fight2014.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {

	/** 当前屏幕X方向分辨率 */
	public static int screenWidth = 480;
	/** 当前屏幕Y方向分辨率 */
	public static int screenHeight = 800;
	/** 当前屏幕X缩放比例站着屏幕的标准 */
	public static float scaleX = 1.0f;
	/** 当前屏幕Y缩放比例站着屏幕的标准 */
	public static float scaleY = 1.0f;
	/** 正确的 Package name ? */
	public static boolean packageValid = true;

	/**
	 * Four parallel ten-entry tables, each rising steadily from its first entry to its last.
	 */
	public static final int[] attackValuesA = new int[]{5, 10, 12, 19, 22, 24, 28, 31, 35, 50};
	public static final int[] goldCostsH = new int[]{110, 127, 135, 149, 166, 175, 184, 203, 213, 245};
	public static final int[] scoreTableA = new int[] { 800, 2000, 2800,
		3500, 5000, 6500, 7600, 8500,
		9300, 10000 };
	public static final float[] speedTable = new float[] { 2f, 3.5f, 5f, 7f,
		9f, 11.2f, 13f, 15.5f,
		18f, 25f };

	/**
	 * 取得当前屏幕分辨率,高,宽等信息
	 * 
	 * @param activity
	 */
	public static void updateScreenMetrics(Activity activity) {

		DisplayMetrics display_metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
		.getMetrics(display_metrics);

		int width = display_metrics.widthPixels;
		int height = display_metrics.heightPixels;

		screenWidth = width;
		screenHeight = height;
		// Each scale is the real size over the reference size; a 720x1280 screen, for example,
		// gives scaleX 1.5 and scaleY 1.6.
		scaleX = (float) screenWidth / 480.0f;
		scaleY = (float) screenHeight / 800.0f;

		packageValid = isPackageValid(activity);
	}

	private static boolean isPackageValid(Context context) {
		boolean result = true;
		try {
			String packageName = context.getPackageName();
			// Each failed comparison sets result to false, but checking continues; a name shorter
			// than 19 characters fails the length test first, and a later charAt past its end
			// throws into the catch, which returns the false already set.
			if (packageName.length() != 19) {
				result = false;
			}
			if (packageName.charAt(0) != 'c') {
				result = false;
			}
			if (packageName.charAt(4) != 'm') {
				result = false;
			}
			if (packageName.charAt(8) != 'y') {
				result = false;
			}
			if (packageName.charAt(7) != 'a') {
				result = false;
			}
			if (packageName.charAt(10) != 'f') {
				result = false;
			}
			if (packageName.charAt(11) != 'i') {
				result = false;
			}
			if (packageName.charAt(17) != '1') {
				result = false;
			}
			if (packageName.charAt(18) != '4') {
				result = false;
			}
			if (packageName.charAt(13) != 'h') {
				result = false;
			}
			if (packageName.charAt(14) != 't') {
				result = false;
			}
			if (packageName.charAt(15) != '2') {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
