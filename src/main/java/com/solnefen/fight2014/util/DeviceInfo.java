package com.solnefen.fight2014.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device facts for the analytics reports.
 */
public final class DeviceInfo {

	/** The device id, or "" where the system withholds it. */
	public static String getImei(Activity activity) {
		try {
			String id = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}
}
