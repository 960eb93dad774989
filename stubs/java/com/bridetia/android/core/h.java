package com.bridetia.android.core;

import android.content.Context;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the native-ad loader. It reports no ads: a load calls onAdFail.
 */
public class h {
	private q listener;

	public h(Context context) {
	}

	/** Sets the app id. */
	public void b(long appId) {
	}

	/** Sets the placement id. */
	public void a(long slotId) {
	}

	/** Test mode on or off. */
	public void a(boolean test) {
	}

	public void a(q listener) {
		this.listener = listener;
	}

	/** Loads: there are no ads. */
	public void a() {
		if (listener != null) {
			listener.onAdFail("no ad");
		}
	}
}
