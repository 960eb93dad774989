package com.bridetia.android.trackping;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the click-tracking listener.
 */
public interface a {
	void onGetTrackFail(String message);

	void onGetTrackSuccess(String key, String value);

	void onSendTrackInfo(String key, String value);
}
