package com.bridetia.android.c;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bridetia.android.adwall.AdWallRes;
import com.bridetia.android.adwall.d;
import com.bridetia.android.adwall.i;
import com.bridetia.android.d.e;

import java.util.ArrayList;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the SDK entry point. It reports no ads: ad walls complete with an empty list, ad views are empty.
 */
public class a {

	/** Sets the app id and the placement id of the next load. */
	public static void a(String appId, String slotId) {
	}

	/** Native ad view: empty. */
	public static e a(Activity activity, int drawableRes) {
		return new e(activity);
	}

	/** Ad-wall data: the listener gets an empty list. */
	public static d a(Activity activity, i listener) {
		listener.onComplete(new ArrayList());
		return new d();
	}

	/** Ad wall: nothing to show. */
	public static void a(Activity activity, AdWallRes res) {
	}

	/** Interstitial: its a() shows nothing. */
	public static e a(Activity activity) {
		return new e(activity);
	}

	/** Banner view refreshed every ms milliseconds: empty. */
	public static FrameLayout a(Activity activity, long ms) {
		return new FrameLayout(activity);
	}
}
