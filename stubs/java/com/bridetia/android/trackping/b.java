package com.bridetia.android.trackping;

import android.content.Context;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * click tracking. With no ads there is nothing to track: the listener gets onGetTrackFail.
 */
public class b {
	private static final b instance = new b();

	/** Sets up tracking for one ad. */
	public static void a(String f, Context context, boolean send, String k, String b, String g) {
	}

	public static b a() {
		return instance;
	}

	public void a(a listener) {
		listener.onGetTrackFail("no ad");
	}
}
