package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchTest extends JobTest {

	/** J1: the logo shows for 6 s, then MAIN. */
	@Test
	public void logoThenMain() {
		device.frames(5.0F);
		assertEquals(ScreenType.SPLASH, activity.currentScreen);
		device.frames(1.5F);
		assertEquals(ScreenType.MAIN, activity.currentScreen);
	}
}
