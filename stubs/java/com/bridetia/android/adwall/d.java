package com.bridetia.android.adwall;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the ad-wall loader. With no ads a click has nothing to open.
 */
public class d {

	/** Reports a click on the ad at position. */
	public void onClick(int position) {
	}
}
