/*
 * Hands out ad helper objects, and each call constructs a new instance.
 */
package com.garbevan.horsebrowser.ad;

import com.elrotra.WU;

public class ADFactory {
	public static BrideTia getZYAAd() {
		return new BrideTia();
	}

	public BrideTia getBrideTiaAd() {
		return new BrideTia();
	}

	public WU getZYAAD() {
		return new WU();
	}
}
