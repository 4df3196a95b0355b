package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;

import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.util.ZoomImage;

import org.junit.Test;

public class LaunchTest extends JobTest {

	/** J1: the logo shows for 6 s, then MAIN. */
	@Test
	public void logoThenMain() {
		device.frames(5.0F);
		assertEquals(ScreenType.SPLASH, activity.currentScreen);
		device.frames(1.5F);
		assertEquals(ScreenType.MAIN, activity.currentScreen);
		device.frames(0.5F);
		ZoomImage title = find(ZoomImage.class, null);
		assertEquals(0F, title.getX(), 0.5F);
		assertEquals(1F, title.getScaleX(), 0.01F);
	}

	/** The package check: this build's package fails it, so only the white clear is drawn and the logo never leaves. */
	@Test
	public void packageCheckStaysInForce() {
		ScreenMetrics.updateScreenMetrics(activity);
		device.frames(6.5F);
		assertEquals(ScreenType.SPLASH, activity.currentScreen);
	}
}
