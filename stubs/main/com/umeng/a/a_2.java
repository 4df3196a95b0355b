package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's obfuscated class com.umeng.a.a_2, which no registry serves.
 * It sends nothing: it records each call in events (readable by tests) and logs it.
 */
public final class a_2 {

	private static final String TAG = "a_2";
	public static final List<String> events = new ArrayList<String>();

	private static void record(String event) {
		events.add(event);
		Log.d(TAG, event);
	}

	/** Page pause. */
	public static void a(Context context) {
		record("onPause");
	}

	/** Page resume. */
	public static void b(Context context) {
		record("onResume");
	}

	/** An event or error report. */
	public static void a(Context context, String event) {
		record("event:" + event);
	}

	/** An event with a label. */
	public static void a(Context context, String event, String label) {
		record("event:" + event + ":" + label);
	}
}
