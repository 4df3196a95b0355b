/*
 * Thin static calls that pass tag and message to android.util.Log at the verbose, debug, info and
 * error levels.
 */
package com.solnefen.fight2014.util;

import android.util.Log;

/**
 * Static logging over android.util.Log.
 */
public final class Logger {

	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
