package com.elrotra;

import android.content.Context;
import android.util.Log;

import com.elrotra.util.SP;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * the SDK facade that AdTimerHandler sets up. The ZYA_* constants are SharedPreferences keys
 * (read by Zreceiver). init stores the pack id and shows no ad.
 */
public class WU {
	public static final String ZYA_DOWNLOAD_ID = "zya_download_id";
	public static final String ZYA_PRODUCT_ID = "zya_product_id";
	public static final String ZYA_CHANNEL_KEY = "zya_channel_key";
	public static final String ZYA_PACKAGE_ID_KEY = "zya_package_id";

	private int packId;

	public void setPackId(int packId) {
		this.packId = packId;
	}

	public void init(Context context) {
		SP.putLong(context, ZYA_PACKAGE_ID_KEY, packId);
		Log.i("WU", "init, pack " + packId + ": no ad");
	}
}
