package com.bridetia.android.d;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * an ad view (native ad, interstitial). With no ads it stays empty.
 */
public class e extends FrameLayout {

	public e(Context context) {
		super(context);
	}

	/** Shows the interstitial: there is none. */
	public void a() {
	}
}
