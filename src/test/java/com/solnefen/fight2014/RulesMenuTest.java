package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.data.BattleResult;
import com.solnefen.fight2014.device.Device;
import com.solnefen.fight2014.util.Assets;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches with a saved last launch time, daily kills, a claimed task and a claimed honor (J2 and its day rule). */
@RunWith(RobolectricTestRunner.class)
public class RulesMenuTest {
	private ActivityController<MainActivity> controller;
	private Device device;

	private static SharedPreferences store(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private void launch(long lastTime) {
		store("MyPrefsFile").edit().putLong("last_time", lastTime).putInt("kill_enemy_day", 7).commit();
		store("PlayerData").edit().putBoolean("reward_claimed_1", true).putBoolean("task_done_1", true).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ScreenMetrics.packageValid = true;
		device = Device.start(controller.get());
	}

	@After
	public void close() {
		device.destroy(controller);
		Assets.dailyKillCount = 0;
	}

	private static long today(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		return c.getTimeInMillis();
	}

	/** J2: the first launch of a new day zeroes the daily kills and reopens the daily tasks; honors stay claimed. */
	@Test
	public void j2NewDay() {
		launch(today(0, 1) - 24L * 3600 * 1000);
		assertEquals(0, Assets.dailyKillCount);
		assertEquals(0, Prefs.getInstance().getInt("kill_enemy_day", -1));
		com.solnefen.fight2014.data.Prefs.open(controller.get());
		BattleResult first = com.solnefen.fight2014.data.Prefs.getBattleResults().get(0);
		assertFalse(first.done);
		assertTrue(first.rewarded);
		assertTrue(Prefs.getInstance().getLong("last_time") >= today(0, 0));
	}

	/** Rule J2: the day is the calendar date: 00:01 today keeps them, 23:59 yesterday resets them. */
	@Test
	public void dayIsCalendarDate() {
		launch(today(0, 1));
		assertEquals(7, Assets.dailyKillCount);
		assertTrue(store("PlayerData").getBoolean("task_done_1", false));
		close();
		launch(today(0, 0) - 60_000L);
		assertEquals(0, Assets.dailyKillCount);
	}
}
