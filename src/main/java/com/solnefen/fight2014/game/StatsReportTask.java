/*
 * Runnable that builds a string of the form level_N;money_M;imei<ID from the progress level, the
 * saved money preference and DeviceInfo.getImei. It passes the string with the application context
 * to a_2.a and logs it under GameScreen.TAG.
 */
package com.solnefen.fight2014.game;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.util.DeviceInfo;
import com.solnefen.fight2014.util.Logger;
import com.umeng.a.a_2;

/**
 * Reports the player's level and money to the analytics service.
 */
final class StatsReportTask implements Runnable {	
	final GameScreen screen;
	
	StatsReportTask(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public void run() {
		try {						
			String eventString = "level_" + screen.progress.getLevel() + ";money_" + 
					Prefs.getInstance().getInt("money", 0) + ";imei<" + 
							DeviceInfo.getImei((Activity) Gdx.app);
			
			a_2.a(screen.activity.getApplicationContext(), eventString);
			Logger.info(GameScreen.TAG, "eventString:" + eventString);
		}
		catch(Exception e) {
			// Exceptions are only logged by their message, so a failing report does not propagate
			// out of run.
			Logger.error(GameScreen.TAG, e.getMessage());
		}
	}
}
