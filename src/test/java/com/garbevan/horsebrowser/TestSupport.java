package com.garbevan.horsebrowser;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Waits that let the app's worker threads (server requests, parsing) reach the main looper, and
 * the reset of the statics that outlive one activity.
 */
public final class TestSupport {

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.call())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("condition not reached in 10 s");
	}

	/** Forgets the pages, the activity and the push payload kept in statics by earlier tests. */
	public static void reset() {
		MainActivity.fList.clear();
		MyReceiver.activity = null;
		MyReceiver.payloadData = new StringBuilder();
	}
}
