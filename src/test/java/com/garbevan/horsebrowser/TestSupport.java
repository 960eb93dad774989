package com.garbevan.horsebrowser;

import com.garbevan.horsebrowser.db.DBManager;
import com.garbevan.horsebrowser.db.DownloadFileHelper;
import com.garbevan.horsebrowser.service.BaseService;
import com.garbevan.horsebrowser.util.SettingsPerences;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Waits that let the app's worker threads (server requests, parsing) reach the main looper, and
 * the reset of the statics that outlive one test: call reset() before and settle() after every
 * test that starts MainActivity.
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

	/**
	 * Forgets the pages, the activity, the push payload, the settings and the open database kept
	 * in statics by earlier tests.
	 */
	public static void reset() {
		MainActivity.fList.clear();
		MyReceiver.activity = null;
		MyReceiver.payloadData = new StringBuilder();
		ReflectionHelpers.setStaticField(SettingsPerences.class, "preferences", null);
		ReflectionHelpers.setStaticField(DBManager.class, "db", null);
		ReflectionHelpers.setStaticField(DownloadFileHelper.class.getDeclaredClasses()[0], "helper",
				new DownloadFileHelper());
	}

	/**
	 * Keeps MainActivity's work out of the next test: the 3 s ad timer stops, or what it started
	 * (server calls, the version check) ends here.
	 */
	public static void settle() throws Exception {
		for (int round = 0; round < 2; round++) {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread instanceof AdCountdownThread) {
					thread.interrupt();
					thread.join(10000);
				} else if (thread.getClass().getName().startsWith(BaseService.class.getName() + "$"))
					thread.join(10000);
			}
			ShadowLooper.idleMainLooper();
		}
	}
}
